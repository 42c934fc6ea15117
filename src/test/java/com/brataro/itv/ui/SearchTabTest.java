/*
 * Checks what the search tab's video list holds under Robolectric: the US popular list on first
 * open, keyword results, a submitted query saved as a suggestion and shown again on the next open,
 * the popular list when a spent key is set, a search intent handled by the running screen, and
 * play-all passing the results to the player. Each test starts MainActivity, takes the fragment
 * Ui.shown returns and polls with Ui.waitUntil, because results arrive from background threads.
 * listed turns the adapter's current list into video ids. waitForList scrolls until those ids are
 * the expected ones.
 */
package com.brataro.itv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.playvideo.tasks.PlayerStateListener;

import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.StandIn;
import com.brataro.itv.data.Repository;
import com.brataro.itv.data.Video;
import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The search tab against the YouTube stand-in (region US, Robolectric's default locale). */
@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {
  /** The catalogue's US videos by popularity rank. */
  private static final List<String> US_POPULAR = Arrays.asList("fbHilite001", "ckPho000001", "gtrSongs004",
      "pnSongs0004", "gtrBasics01", "ckRamen0002", "pnBasics001", "fbWorldC007", "gtrChords02", "nwMorning01",
      "fbFreeKk005", "pnChords002", "gtrBarre006", "fbDrills004", "ckBread0003", "pnClassi006", "nwSports005",
      "gtrStrum003", "ckKnife0007", "nwTech00006", "gtrTuning08", "nwFood00007", "pnJazz00008", "ckPancake08",
      "nwWorld0008");

  @BeforeClass
  public static void server() {
    // Runs once before all tests of the class; the spent-key test calls it again to reach
    // spendKey.
    StandIn.server();
  }

  /**
   * Gives video ids in adapter order. A null current list gives an empty list, and a null item
   * gives a null id, which the play-all wait treats as unfinished.
   */
  private static List<String> listed(SearchVideoFragment fragment) {
    List<String> ids = new ArrayList<>();
    for (Object video : fragment.getMSearchResultVideoAdapter().getCurrentList() == null
        ? new ArrayList<>() : fragment.getMSearchResultVideoAdapter().getCurrentList()) {
      ids.add(video == null ? null : ((Video) video).getVideoId());
    }
    return ids;
  }

  /** Scrolls to the end as a user would, so that further pages load, until the list is the expected one. */
  private static void waitForList(SearchVideoFragment fragment, List<String> expected) {
    RecyclerView list = fragment.requireView().findViewById(R.id.lv_video_items);
    Ui.waitUntil(() -> {
      int count = list.getAdapter().getItemCount();
      if (count > 0) {
        // Showing the last row each round is what lets the list ask for more rows; with an empty
        // adapter there is nothing to scroll to.
        list.scrollToPosition(count - 1);
      }
      return listed(fragment).equals(expected);
    });
    // Asserted again because Ui.waitUntil returns without failing when its rounds run out, so a
    // mismatch is reported here with both lists.
    assertEquals(expected, listed(fragment));
  }

  @Test
  public void firstOpenListsTheRegionsPopularVideosPagingInAsTheListScrolls() {
    // The fragment shown at start is taken as the search tab, so no tab has to be picked first.
    SearchVideoFragment fragment = Ui.shown(Ui.start());
    // List equality checks order and length, so all 25 ids must have loaded, in rank order.
    waitForList(fragment, US_POPULAR);
  }

  @Test
  public void keywordSearchListsTheMatchingVideosOnly() {
    SearchVideoFragment fragment = Ui.shown(Ui.start());
    SearchView searchBar = fragment.requireView().findViewById(R.id.search_bar);
    // true submits the query, as pressing search on the keyboard would.
    searchBar.setQuery("piano", true);
    String[] piano = {"pnBasics001", "pnChords002", "pnSongs0004", "pnClassi006", "pnJazz00008"};
    Repository repository = MyApplication.Companion.getInstance().appComponent.repositoryProvider.get();
    // Also waiting on isRequestInProgress keeps a late request from changing the list after the
    // size has matched.
    Ui.waitUntil(() -> !repository.isRequestInProgress() && listed(fragment).size() == piano.length);
    // Compared as sets because the order of keyword results isn't checked; the size check that
    // follows catches a duplicate the set would hide.
    assertEquals(new HashSet<>(Arrays.asList(piano)), new HashSet<>(listed(fragment)));
    assertEquals(piano.length, listed(fragment).size());
  }

  @Test
  public void submittedQueryIsSavedAsSuggestionAndKeptForTheNextOpen() {
    // The controller is kept so this screen can be paused and stopped before the reopen below.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    SearchVideoFragment fragment = Ui.shown(controller.get());
    ((SearchView) fragment.requireView().findViewById(R.id.search_bar)).setQuery("pancakes", true);
    Ui.waitUntil(() -> listed(fragment).equals(Arrays.asList("ckPancake08")));
    // Reads the suggestion provider's table with no projection, filter or sort; its first row must
    // hold the query just submitted.
    try (Cursor suggestions = controller.get().getContentResolver().query(
        Uri.parse("content://com.brataro.itv.search.MySuggestionProvider/suggestions"), null, null, null, null)) {
      suggestions.moveToFirst();
      assertEquals("pancakes", suggestions.getString(suggestions.getColumnIndex("query")));
    }
    // The new screen opened after this must start from the saved query, so it lists only
    // ckPancake08 rather than US_POPULAR.
    controller.pause().stop();

    SearchVideoFragment reopened = Ui.shown(Ui.start());
    waitForList(reopened, Arrays.asList("ckPancake08"));
  }

  @Test
  public void spentPrimaryKeyEndsInThePopularListThroughTheBackupKey() {
    // Set before Ui.start, and the same key text is passed to spendKey; the popular list must
    // still load in full.
    System.setProperty("itv.youtube.apiKey", "itv-spent-key");
    StandIn.server().spendKey("itv-spent-key");
    try {
      SearchVideoFragment fragment = Ui.shown(Ui.start());
      waitForList(fragment, US_POPULAR);
      // Crashlytics.logException writes Log.e under the tag Crashlytics, which ShadowLog keeps, so
      // a non-empty list means an exception was logged.
      assertFalse("the refusal is reported", ShadowLog.getLogsForTag("Crashlytics").isEmpty());
    } finally {
      // Cleared in finally, even when an assertion fails, because system properties last for the
      // whole JVM and would reach later tests.
      System.clearProperty("itv.youtube.apiKey");
    }
  }

  @Test
  public void pickedSuggestionIsSearchedByTheRunningMainScreen() throws Exception {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    SearchVideoFragment fragment = Ui.shown(activity);
    // What the search bar sends when a recent query is picked from its suggestions.
    controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "pancakes"));
    waitForList(fragment, Arrays.asList("ckPancake08"));
    // No started activity means the search ran in this screen rather than in a new one.
    assertNull(shadowOf(activity).getNextStartedActivity());
    // singleTop in the manifest is what lets a search intent reach the screen on top through
    // onNewIntent instead of stacking a second MainActivity.
    assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
        activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
  }

  /** Play all after a two-page search: the player lists the search tab's results in its order and plays the first. */
  @Test
  public void playAllPlaysTheSearchTabsResultsInItsOrderAndTappingOnePlaysIt() {
    MainActivity activity = Ui.start();
    SearchVideoFragment fragment = Ui.shown(activity);
    ((SearchView) fragment.requireView().findViewById(R.id.search_bar)).setQuery("and", true);
    RecyclerView list = fragment.requireView().findViewById(R.id.lv_video_items);
    Ui.waitUntil(() -> {
      // Math.max keeps the position at 0 while the adapter is empty; scrolling to the end is what
      // brings in the second page.
      list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
      // Done only at 21 ids with no null entry, so every row has its video.
      return listed(fragment).size() == 21 && !listed(fragment).contains(null);
    });
    List<String> results = listed(fragment);
    assertEquals("gtrBasics01", results.get(0));
    // 21 distinct ids means no video came back on both pages.
    assertEquals(21, new HashSet<>(results).size());
    ArrayList<View> buttons = new ArrayList<>();
    // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches views whose content description contains the
    // label_play_all text, so the button is found by its label; the first match is clicked.
    fragment.requireView().findViewsWithText(buttons, activity.getString(R.string.label_play_all),
        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    buttons.get(0).performClick();
    // getNextStartedActivity removes the intent it returns, so the call after the tap sees only
    // that tap's start.
    Intent playAll = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlayVideoActivity.class.getName(), playAll.getComponent().getClassName());
    // The player gets the keyword in this extra.
    assertEquals("and", playAll.getStringExtra("localSearchKeywordValue"));

    PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, playAll).setup().get();
    PlayerScreenTest.FakePlayer youtube = new PlayerScreenTest.FakePlayer();
    // Calling onReady directly acts as the YouTube player becoming ready; FakePlayer.calls then
    // records the commands sent to it.
    new PlayerStateListener(player).onReady(youtube);
    Repository repository = MyApplication.Companion.getInstance().appComponent.repositoryProvider.get();
    // Waits for a first command and for the repository to go idle, so calls is complete when
    // compared.
    Ui.waitUntil(() -> !youtube.calls.isEmpty() && !repository.isRequestInProgress());
    assertEquals(Arrays.asList("load gtrBasics01"), youtube.calls);
    // The player's list is read from the rows the search saved, in the order they stand.
    List<String> stored = new ArrayList<>();
    // Ui.offMain runs the Room query off the main thread; these are the rows stored under the
    // keyword and.
    for (Video video : Ui.offMain(() -> repository.getStorageDataSource().getVideoSearchResult("and"))) {
      stored.add(video.getVideoId());
    }
    assertEquals(results, stored);

    list.scrollToPosition(0);
    // Idling lays the list out again so row 0 has a view holder; findViewHolderForAdapterPosition
    // gives null for a row not laid out.
    Ui.idle();
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent tap = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlayVideoActivity.class.getName(), tap.getComponent().getClassName());
    // The tapped row's id goes in video_id.
    assertEquals("gtrBasics01", tap.getStringExtra("video_id"));
  }
}
