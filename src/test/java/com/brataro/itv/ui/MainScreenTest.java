/*
 * Drives the real MainActivity in Robolectric and inspects each tab's NavHostFragment by tag.
 * Tests deepen a tab with stack, switch tabs with select and go back with back. Each of these ends
 * with idle, so pending fragment transactions and navigation have run before the assertions. depth
 * counts the destinations on a controller's stack. The update tests swap in a fake update manager
 * and run the activity's UpdateListener against it.
 */
package com.brataro.itv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.brataro.itv.ui.Ui.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.itv.support.FeatureFlags;
import app.ui.main.UpdateListener;

import com.brataro.itv.R;
import com.brataro.itv.StandIn;
import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playlist.PlayListFragment;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** Main screen: the two tab hosts with their own back stacks, ads by flag, the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  /**
   * Tags the activity adds its tab hosts under, numbered by the tab's place in the bar.
   */
  private static final String SEARCH_TAG = "bottomNavigation#0";
  private static final String FAVORITE_TAG = "bottomNavigation#1";
  /**
   * An id the tab graphs don't use; stack checks findNode before adding it.
   */
  private static final int EXTRA = 0x4242;

  @BeforeClass
  public static void server() {
    StandIn.server();
  }

  private static NavHostFragment host(MainActivity activity, String tag) {
    return (NavHostFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
  }

  private static NavController controller(MainActivity activity, String tag) {
    return host(activity, tag).getNavController();
  }

  /** Destinations on a tab's stack, the graph entry left out. */
  private static int depth(NavController controller) {
    // The back stack holds the graph itself below its destinations: the start alone gives size 2,
    // so depth 1.
    return controller.getBackStack().size() - 1;
  }

  /**
   * Stacks one more entry on a tab. Each tab graph has one destination, so the test adds a second
   * one (same fragment class, id EXTRA) to the in-memory graph: popping to the start must then
   * pop real entries.
   */
  private static void stack(NavController controller) {
    NavGraph graph = controller.getGraph();
    // Added once per graph, so later calls only navigate.
    if (graph.findNode(EXTRA) == null) {
      FragmentNavigator.Destination start = (FragmentNavigator.Destination) graph.findNode(graph.getStartDestination());
      FragmentNavigator.Destination extra = controller.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
      extra.setId(EXTRA);
      // Same class as the start destination, so the extra entry shows the tab's own fragment.
      extra.setClassName(start.getClassName());
      graph.addDestination(extra);
    }
    // Each call pushes a new entry: two calls from the start give depth 3.
    controller.navigate(EXTRA);
    idle();
  }

  private static void select(MainActivity activity, int tabId) {
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav_view);
    // Triggers the same listeners as a tap; on the item already selected this is a reselection.
    bar.setSelectedItemId(tabId);
    idle();
  }

  private static void back(MainActivity activity) {
    activity.onBackPressed();
    idle();
  }

  @Test
  public void switchingTabsKeepsEachStackAndBackReturnsToTheFirstTab() {
    MainActivity activity = Ui.start();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav_view);
    NavController search = controller(activity, SEARCH_TAG);
    stack(search);
    assertEquals(2, depth(search));

    select(activity, R.id.favorite);
    NavController favorite = controller(activity, FAVORITE_TAG);
    // Switching detaches the old host instead of removing it, which keeps its NavController and
    // its stack.
    assertTrue(host(activity, SEARCH_TAG).isDetached());
    assertFalse(host(activity, FAVORITE_TAG).isDetached());
    // The activity's LiveData follows the controller of the host now shown.
    assertSame(favorite, activity.currentNavController.getValue());
    assertEquals(R.id.playList_dest, favorite.getCurrentDestination().getId());
    // A detached tab's views are gone, and so are their observers; the next view adds its own.
    assertFalse(((SearchVideoFragment) host(activity, SEARCH_TAG).getChildFragmentManager()
        .getPrimaryNavigationFragment()).getMViewModel().getNetworkError$app_release().hasObservers());
    stack(favorite);

    // Back to search through the bar: its stack is as it was left, favorite's too.
    select(activity, R.id.search);
    assertTrue(host(activity, FAVORITE_TAG).isDetached());
    assertSame(search, activity.currentNavController.getValue());
    // Still 2, because the detached host kept its stack.
    assertEquals(2, depth(search));
    select(activity, R.id.favorite);
    assertEquals(2, depth(favorite));

    // Back pops the current tab's own stack first.
    back(activity);
    assertEquals(1, depth(favorite));
    // Back stayed inside favorite, so the bar did not move.
    assertEquals(R.id.favorite, bar.getSelectedItemId());
    assertEquals(2, depth(search));

    // At its start destination, back leaves the tab for the first tab and the bar follows.
    back(activity);
    assertEquals(R.id.search, bar.getSelectedItemId());
    assertEquals(1, depth(favorite));
    // The favorite fragment lost its observers when its host was detached.
    assertFalse(((PlayListFragment) host(activity, FAVORITE_TAG).getChildFragmentManager()
        .getPrimaryNavigationFragment()).getMViewModel().getNetworkError$app_release().hasObservers());
    assertFalse(host(activity, SEARCH_TAG).isDetached());
    assertTrue(host(activity, FAVORITE_TAG).isDetached());
    assertSame(search, activity.currentNavController.getValue());
    assertEquals(2, depth(search));
    // Leaving favorite consumed the back press without closing the activity.
    assertFalse(activity.isFinishing());

    // The first tab pops to its start destination, which back then leaves with the activity.
    back(activity);
    // The back above popped EXTRA, taking depth from 2 to 1; this one, at the start destination,
    // finishes the activity.
    back(activity);
    assertEquals(1, depth(search));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void reselectingATabPopsItToItsStart() {
    MainActivity activity = Ui.start();
    NavController search = controller(activity, SEARCH_TAG);
    stack(search);
    stack(search);
    assertEquals(3, depth(search));
    // Search is already selected, so this is a reselection: depth 3 pops to 1 and the start is
    // kept.
    select(activity, R.id.search);
    assertEquals(1, depth(search));
    assertEquals(R.id.search_video_dest, search.getCurrentDestination().getId());
  }

  @Test
  public void upAndMenuItemsActOnTheCurrentTab() {
    MainActivity activity = Ui.start();
    NavController search = controller(activity, SEARCH_TAG);
    stack(search);
    select(activity, R.id.favorite);
    NavController favorite = controller(activity, FAVORITE_TAG);
    stack(favorite);
    stack(favorite);

    // Up pops favorite from 3 to 2 and leaves search at 2.
    assertTrue(activity.onSupportNavigateUp());
    idle();
    assertEquals(2, depth(favorite));
    assertEquals(2, depth(search));

    // A primary item naming a destination pops back to the start and does not stack it again.
    assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.playList_dest)));
    idle();
    assertEquals(1, depth(favorite));
    assertEquals(2, depth(search));
    // An item that is no destination is left to the default handling.
    assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.adView)));
  }

  @Test
  public void deepLinkSelectsItsTab() {
    // The deep link ids extra that NavController reads: first the tab's graph, then the
    // destination inside it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra("android-support-nav:controller:deepLinkIds", new int[] {R.id.favorite, R.id.playList_dest});
    // The activity is built straight from the intent, so the deep link is handled at start.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    idle();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav_view);
    assertEquals(R.id.favorite, bar.getSelectedItemId());
    // Favorite is shown and search detached, just as a tap on the bar would leave them.
    assertFalse(host(activity, FAVORITE_TAG).isDetached());
    assertTrue(host(activity, SEARCH_TAG).isDetached());
    assertSame(controller(activity, FAVORITE_TAG), activity.currentNavController.getValue());
  }

  @Test
  public void recreationRebuildsTheTabs() {
    ActivityController<MainActivity> built = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    select(built.get(), R.id.favorite);
    // Destroys the activity and rebuilds it from its saved state; the hosts come back through the
    // fragment manager, detached state included.
    built.recreate();
    idle();
    MainActivity activity = built.get();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav_view);
    assertEquals(R.id.favorite, bar.getSelectedItemId());
    assertFalse(host(activity, FAVORITE_TAG).isDetached());
    assertTrue(host(activity, SEARCH_TAG).isDetached());
    assertSame(controller(activity, FAVORITE_TAG), activity.currentNavController.getValue());

    // The rebuilt listeners switch tabs again.
    select(activity, R.id.search);
    assertFalse(host(activity, SEARCH_TAG).isDetached());
    assertTrue(host(activity, FAVORITE_TAG).isDetached());
    assertSame(controller(activity, SEARCH_TAG), activity.currentNavController.getValue());
  }

  @Test
  public void adsFollowTheFlag() {
    MainActivity shown = Ui.start();
    AdView adView = shown.findViewById(R.id.adView);
    assertEquals(View.VISIBLE, adView.getVisibility());
    // One child view is added while ads are enabled.
    assertEquals(1, adView.getChildCount());

    // Cleared before the second start; the first activity was built with ads on.
    FeatureFlags.enableAdvertising = false;
    MainActivity hidden = Ui.start();
    AdView none = hidden.findViewById(R.id.adView);
    assertEquals(View.GONE, none.getVisibility());
    // With ads off, nothing is added to the AdView.
    assertEquals(0, none.getChildCount());
  }

  /** Records the request code of each flow it starts. */
  private static final class UpdateManager extends FakeAppUpdateManager {
    /**
     * -1 means no flow was started.
     */
    int requestCode = -1;

    UpdateManager(MainActivity activity) {
      super(activity);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
      this.requestCode = requestCode;
      return super.startUpdateFlowForResult(info, type, activity, requestCode);
    }
  }

  private static UpdateManager check(MainActivity activity, UpdateManager manager) {
    // Swaps in the fake, then feeds its update info to a new UpdateListener for this activity;
    // idle delivers the success callback.
    activity.appUpdateManager = manager;
    manager.getAppUpdateInfo().addOnSuccessListener(new UpdateListener(activity));
    idle();
    return manager;
  }

  @Test
  public void availableUpdateStartsTheImmediateFlowAndDownloadedOneIsCompleted() {
    MainActivity activity = Ui.start();
    UpdateManager available = new UpdateManager(activity);
    // Available version code 2, with both immediate and flexible updates allowed.
    available.setUpdateAvailable(2);
    check(activity, available);
    assertTrue(available.isImmediateFlowVisible());
    // The flow was started with the activity's own request code.
    assertEquals(activity.requestCodeUpdate, available.requestCode);

    UpdateManager downloaded = new UpdateManager(activity);
    downloaded.setUpdateAvailable(2);
    // Moves the fake through a flexible flow until the download is complete.
    downloaded.startUpdateFlowForResult(downloaded.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 7);
    downloaded.userAcceptsUpdate();
    downloaded.downloadStarts();
    downloaded.downloadCompletes();
    check(activity, downloaded);
    // INSTALLING shows that the listener completed the downloaded update.
    assertEquals(InstallStatus.INSTALLING, downloaded.getAppUpdateInfo().getResult().installStatus());
  }

  @Test
  public void updateCheckDoesNothingWithoutAnImmediateUpdate() {
    MainActivity activity = Ui.start();
    // No update is available, so no flow is started.
    UpdateManager none = check(activity, new UpdateManager(activity));
    assertEquals(-1, none.requestCode);

    UpdateManager flexibleOnly = new UpdateManager(activity);
    flexibleOnly.setUpdateAvailable(2);
    // Only flexible updates are allowed, so no immediate flow may start.
    flexibleOnly.setPartiallyAllowedUpdateType(AppUpdateType.FLEXIBLE);
    check(activity, flexibleOnly);
    assertEquals(-1, flexibleOnly.requestCode);
    assertFalse(flexibleOnly.isImmediateFlowVisible());
    // The install status is unchanged, so nothing was completed either.
    assertEquals(InstallStatus.UNKNOWN, flexibleOnly.getAppUpdateInfo().getResult().installStatus());
  }
}
