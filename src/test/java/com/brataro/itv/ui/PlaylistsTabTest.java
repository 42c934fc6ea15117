/*
 * Opens MainActivity's playlists tab by selecting the favorite item in the bottom navigation, then
 * checks the tab against rows written through StorageDataSource and Repository. The tests cover
 * creating playlists through the add dialog, the empty-database notice, swipe deletion, the
 * newest-first row of viewed videos, and taps that start PlayVideoActivity with ids in the extras.
 * playlistTitles reads titles from the rows as laid out on screen. Waits therefore poll it until
 * every row is bound and measured. The activity field is set by each test and reassigned after a
 * recreate.
 */
package com.brataro.itv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.StandIn;
import com.brataro.itv.data.PlayList;
import com.brataro.itv.data.Repository;
import com.brataro.itv.data.Video;
import com.brataro.itv.data.storage.StorageDataSource;
import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.brataro.itv.ui.youtube.playlist.PlayListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The playlists tab, opened through the bottom bar, over the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTabTest {
  /**
   * openTab reads this field, so after built.recreate() it must point at the new instance before
   * the tab is used.
   */
  private MainActivity activity;

  @BeforeClass
  public static void server() {
    StandIn.server();
  }

  private static StorageDataSource storage() {
    return MyApplication.Companion.getInstance().appComponent.storageDataSourceProvider.get();
  }

  private PlayListFragment openTab() {
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.favorite);
    return Ui.shown(activity);
  }

  /** The titles the grid's rows show on screen, in list order (null for a row not shown). */
  private static List<String> playlistTitles(PlayListFragment fragment) {
    RecyclerView grid = fragment.requireView().findViewById(R.id.lv_playlist_items);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
      // A row counts as shown only if it has a view holder and both the grid and the row have a
      // nonzero height. Otherwise its entry is null, so a null in the list means some row is not
      // laid out yet.
      boolean shown = row != null && grid.getHeight() > 0 && row.itemView.getHeight() > 0;
      titles.add(shown ? titleOf((ViewGroup) row.itemView) : null);
    }
    return titles;
  }

  private static String titleOf(ViewGroup row) {
    // Returns the first TextView text met depth-first in child order, or null when the row has no
    // TextView.
    for (int i = 0; i < row.getChildCount(); i++) {
      View child = row.getChildAt(i);
      String title = child instanceof TextView ? ((TextView) child).getText().toString()
          : child instanceof ViewGroup ? titleOf((ViewGroup) child) : null;
      if (title != null) {
        return title;
      }
    }
    return null;
  }

  private static void createPlaylists(String... titles) {
    Ui.offMain(() -> {
      for (String title : titles) {
        // Playlists are created in argument order, which is also the order the tests expect the
        // grid to show.
        storage().createPlaylist(new PlayList(0, title, null));
      }
      return null;
    });
  }

  private static void typeNameAndConfirm(PlayListFragment fragment, String name) {
    fragment.requireView().findViewById(R.id.buttonAdd).performClick();
    Ui.idle();
    // The name field, R.id.userInput, is filled in the latest alert dialog. The wait then requires
    // the new name to be listed with no unshown rows.
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) dialog.findViewById(R.id.userInput)).setText(name);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.waitUntil(() -> playlistTitles(fragment).contains(name) && !playlistTitles(fragment).contains(null));
  }

  @Test
  public void creatingTwoPlaylistsThroughTheDialogListsBoth() {
    ActivityController<MainActivity> built = Robolectric.buildActivity(MainActivity.class).setup();
    activity = built.get();
    PlayListFragment fragment = openTab();
    typeNameAndConfirm(fragment, "Road trip");
    // Rotated while the name dialog is open: the screen is rebuilt and a new tap asks again.
    fragment.requireView().findViewById(R.id.buttonAdd).performClick();
    Ui.idle();
    // The dialog opened just before this is never answered. After recreate() the fragment is
    // fetched again, and the next tap opens a new dialog.
    built.recreate();
    activity = built.get();
    fragment = Ui.shown(activity);
    typeNameAndConfirm(fragment, "Lullabies");
    // Only the two confirmed names appear, in creation order, so the abandoned dialog created
    // nothing.
    assertEquals(Arrays.asList("Road trip", "Lullabies"), playlistTitles(fragment));
    assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.nestedContentScrollView).getVisibility());
  }

  @Test
  public void emptyDatabaseShowsTheNoticeAndHidesTheRecentRow() {
    activity = Ui.start();
    PlayListFragment fragment = openTab();
    View notice = fragment.requireView().findViewById(R.id.showEmptyListNotification);
    Ui.waitUntil(() -> notice.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, notice.getVisibility());
    // On an empty database the notice is shown, while the content scroll view and the recent row
    // are gone.
    assertEquals(View.GONE, fragment.requireView().findViewById(R.id.nestedContentScrollView).getVisibility());
    assertEquals(View.GONE, fragment.requireView().findViewById(R.id.groupVideoPlayedRecently).getVisibility());
  }

  @Test
  public void swipingAPlaylistDeletesThatOneOnly() throws Exception {
    activity = Ui.start();
    createPlaylists("Keep me", "Swipe me", "Keep me too");
    PlayListFragment fragment = openTab();
    Ui.waitUntil(() -> playlistTitles(fragment).equals(Arrays.asList("Keep me", "Swipe me", "Keep me too")));
    assertEquals(Arrays.asList("Keep me", "Swipe me", "Keep me too"), playlistTitles(fragment));
    RecyclerView list = fragment.requireView().findViewById(R.id.lv_playlist_items);
    // Swipes the middle row, position 1, and only "Swipe me" goes away.
    Ui.swipeCallback(list).onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
    Ui.waitUntil(() -> playlistTitles(fragment).equals(Arrays.asList("Keep me", "Keep me too")));
    assertEquals(Arrays.asList("Keep me", "Keep me too"), playlistTitles(fragment));
  }

  @Test
  public void viewedVideosShowInTheRecentRowNewestFirstAndATapPlaysOne() throws Exception {
    activity = Ui.start();
    // Stores three videos, of which only seenFirst and seenLast are marked viewed below.
    Ui.offMain(() -> storage().insertVideoSearchResult(Arrays.asList(video("seenFirst"), video("notSeen"), video("seenLast"))));
    Repository repository = MyApplication.Companion.getInstance().appComponent.repositoryProvider.get();
    for (String id : new String[] {"seenFirst", "seenLast"}) {
      // runBlocking drives the suspend markVideoViewed and returns its Boolean, which must be
      // true.
      assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, continuation) -> repository.markVideoViewed(id, continuation)));
      // The pause keeps the two marks apart in time, which the newest-first order relies on.
      Thread.sleep(20);
    }
    PlayListFragment fragment = openTab();
    RecyclerView row = fragment.requireView().findViewById(R.id.lvVideoPlayedRecently);
    Ui.waitUntil(() -> row.getAdapter().getItemCount() == 2);
    List<String> ids = new ArrayList<>();
    for (Object video : fragment.getMVideoAdapter().getCurrentList()) {
      ids.add(((Video) video).getVideoId());
    }
    // seenLast was marked second, so it leads, and the unviewed video is absent.
    assertEquals(Arrays.asList("seenLast", "seenFirst"), ids);
    assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.groupVideoPlayedRecently).getVisibility());

    // Position 1 holds seenFirst. Tapping it starts PlayVideoActivity with that id as video_id.
    row.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("seenFirst", intent.getStringExtra("video_id"));
  }

  @Test
  public void tappingAPlaylistPlaysItById() {
    activity = Ui.start();
    createPlaylists("Morning", "Evening");
    PlayListFragment fragment = openTab();
    Ui.waitUntil(() -> playlistTitles(fragment).equals(Arrays.asList("Morning", "Evening")));
    assertEquals(Arrays.asList("Morning", "Evening"), playlistTitles(fragment));
    // The adapter's item at position 1 gives the room id that the started intent must carry.
    PlayList evening = (PlayList) fragment.getMPlayListAdapter().getCurrentList().get(1);
    RecyclerView list = fragment.requireView().findViewById(R.id.lv_playlist_items);
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
    // The default of -1 makes a missing playlist_id extra fail the comparison.
    assertEquals(evening.getRoomId(), intent.getIntExtra("playlist_id", -1));
    assertEquals("Evening", intent.getStringExtra("playlistTitle"));
  }

  private static Video video(String id) {
    // The sixth argument is true and the search key is "", and the playlist id is null, so these
    // videos start outside any playlist.
    return new Video(id, "Title " + id, "", null, "", true, null, null, "");
  }
}
