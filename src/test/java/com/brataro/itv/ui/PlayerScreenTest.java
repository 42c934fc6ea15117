/*
 * Drives PlayVideoActivity under Robolectric in each of its launch modes: a single video id, a
 * playlist id, a local search keyword, and a shared text intent. For each mode it checks what the
 * screen shows and what the screen asks of the player. The player library's callbacks are called
 * by hand. ready() builds a PlayerStateListener and gives it FakePlayer, and later state changes
 * go through that same listener object. FakePlayer's call log is then the record of load, cue,
 * play and pause requests. Rows are seeded and read back through the app's StorageDataSource, and
 * results that arrive later are awaited with waitFor before any assertion.
 */
package com.brataro.itv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brataro.itv.ui.Ui.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.TimePickerDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.video.PlayVideoBinding;
import app.inputdialog.MyInputTextDialog;
import app.itv.support.FeatureFlags;
import app.playvideo.tasks.FullscreenListener;
import app.playvideo.tasks.PlayerStateListener;

import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.StandIn;
import com.brataro.itv.admin.MyAdmin;
import com.brataro.itv.data.PlayList;
import com.brataro.itv.data.Video;
import com.brataro.itv.data.storage.StorageDataSource;
import com.brataro.itv.ui.mainActivity.MainActivity;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The player screen driven through PlayVideoActivity, with the player library's callbacks called directly. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
  /** Records what the screen asks of the player. */
  static final class FakePlayer implements YouTubePlayer {
    /**
     * Each call to one of the four methods below is stored as text, such as "load known00001", so
     * a test can compare the whole sequence with Arrays.asList. The start position passed to
     * loadVideo and cueVideo is not recorded.
     */
    final List<String> calls = new ArrayList<>();
    @Override public void loadVideo(String id, float start) { calls.add("load " + id); }
    @Override public void cueVideo(String id, float start) { calls.add("cue " + id); }
    @Override public void play() { calls.add("play"); }
    @Override public void pause() { calls.add("pause"); }
    /**
     * Calls that no test checks are accepted and not recorded. addListener and removeListener
     * always report success.
     */
    @Override public void mute() { }
    @Override public void unMute() { }
    @Override public void setVolume(int volume) { }
    @Override public void seekTo(float time) { }
    @Override public void setPlaybackRate(PlayerConstants.PlaybackRate rate) { }
    @Override public boolean addListener(YouTubePlayerListener listener) { return true; }
    @Override public boolean removeListener(YouTubePlayerListener listener) { return true; }
    /**
     * Returns the most recent request, or null when nothing has been asked, for example right
     * after calls.clear() in the timer test.
     */
    String last() { return calls.isEmpty() ? null : calls.get(calls.size() - 1); }
  }

  /**
   * JUnit builds a new test object for each test method, so every test starts with an empty call
   * log.
   */
  private final FakePlayer player = new FakePlayer();

  /**
   * Runs once before the first test of the class, so every test here shares whatever
   * StandIn.server() sets up.
   */
  @BeforeClass
  public static void server() {
    StandIn.server();
  }

  // ---- helpers ----

  private static StorageDataSource storage() {
    // Takes the StorageDataSource from the application's component, so rows seeded here are the
    // same rows the activity reads.
    return MyApplication.Companion.getInstance().appComponent.storageDataSourceProvider.get();
  }

  private static Video video(String id, Integer playlistId, String searchKey) {
    // Title and description are built from the id. For example, video("known00001", null, "k")
    // gives the title "known00001 title" and the description "known00001 description". The sixth
    // argument is true exactly when searchKey is non-null, and the key itself is the last
    // argument.
    return new Video(id, id + " title", "", playlistId, id + " description", searchKey != null, null, null, searchKey);
  }

  private static void seed(Video... videos) {
    // All the given videos are written by one insertVideoSearchResult call, in argument order.
    Ui.offMain(() -> storage().insertVideoSearchResult(Arrays.asList(videos)));
  }

  private static int playlist(String name) {
    // Returns the id that storage assigns to the new playlist, unboxed. The 0 passed to PlayList
    // is not the id the test uses.
    return Ui.offMain(() -> storage().createPlaylist(new PlayList(0, name, null))).intValue();
  }

  private static Video stored(String id) {
    // Reads the row back so a test can check fields the screen changed, such as isViewed and
    // getPlaylistId.
    return Ui.offMain(() -> storage().getVideo(id));
  }

  private static void waitFor(BooleanSupplier condition) {
    Ui.waitUntil(condition);
    // The assertion makes a condition that is still false after Ui.waitUntil returns fail the
    // test, instead of letting the test go on.
    assertTrue(condition.getAsBoolean());
  }

  private static PlayVideoActivity start(Intent intent) {
    // The extras in the intent choose the screen's mode. setup() takes the activity through
    // create, start and resume before idle() is called.
    PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  private static Intent extra(String key, Object value) {
    Intent intent = new Intent(MyApplication.Companion.getInstance(), PlayVideoActivity.class);
    // An Integer goes in as an int extra, used for playlist_id. Any other value is cast to String,
    // used for video_id and localSearchKeywordValue.
    if (value instanceof Integer) {
      intent.putExtra(key, (Integer) value);
    } else {
      intent.putExtra(key, (String) value);
    }
    return intent;
  }

  private PlayerStateListener ready(PlayVideoActivity activity) {
    // The listener is built with the activity, as the player library would build it. onReady with
    // FakePlayer is what makes the screen issue its first load. The listener is returned so a test
    // can push later state changes through the same object.
    PlayerStateListener listener = new PlayerStateListener(activity);
    listener.onReady(player);
    idle();
    return listener;
  }

  private static PlayVideoBinding binding(PlayVideoActivity activity) {
    // The first child of the content frame is the layout root, and the data binding object is read
    // from its R.id.dataBinding tag.
    View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    return (PlayVideoBinding) root.getTag(R.id.dataBinding);
  }

  private static String title(PlayVideoActivity activity) {
    return binding(activity).titleText.getText().toString();
  }

  private static int visibility(PlayVideoActivity activity, int id) {
    return activity.findViewById(id).getVisibility();
  }

  private static int icon(PlayVideoActivity activity, int id) {
    // Icons are compared by the drawable resource id that Robolectric records when the drawable is
    // created, so a value like R.drawable.ic_pause can be asserted directly.
    return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  private static RecyclerView list(PlayVideoActivity activity) {
    return activity.findViewById(R.id.lv_videos_items);
  }

  private static int count(PlayVideoActivity activity) {
    RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
    // A list with no adapter yet counts as 0, so waitFor conditions that poll count() do not throw
    // before the list is filled.
    return adapter == null ? 0 : adapter.getItemCount();
  }

  private static void click(PlayVideoActivity activity, int id) {
    // Every click is followed by idle(), in the same way start() follows setup(), so assertions
    // come after that step.
    activity.findViewById(id).performClick();
    idle();
  }

  private static boolean shows(View view, String wanted) {
    // Searches the view tree depth-first for a TextView whose whole text equals wanted. A partial
    // match does not count.
    if (view instanceof TextView && wanted.equals(((TextView) view).getText().toString())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), wanted)) {
          return true;
        }
      }
    }
    return false;
  }

  private static void waitForNotice(PlayVideoActivity activity, String notice) {
    // The search starts at the decor view rather than at the content root, so views placed outside
    // the layout root are found too.
    waitFor(() -> shows(activity.getWindow().getDecorView(), notice));
  }

  private int seedPlaylistOf(String name, String... ids) {
    // The playlist is created first so that its id can be set on every video. The videos are then
    // seeded in one insert, in the order given.
    int id = playlist(name);
    Video[] videos = new Video[ids.length];
    for (int i = 0; i < ids.length; i++) {
      videos[i] = video(ids[i], id, null);
    }
    seed(videos);
    return id;
  }

  // ---- modes ----

  @Test
  public void singleVideoPlaysItWithStoredInfoAndOffersAddOnlyForKnownVideoWithFlag() throws Exception {
    // The non-null search key "k" makes this a stored video, which is the case where adding to a
    // playlist is offered.
    seed(video("known00001", null, "k"));
    PlayVideoActivity activity = start(extra("video_id", "known00001"));
    waitFor(() -> "known00001 title".equals(title(activity)));
    assertEquals("known00001 description", binding(activity).subtitleText.getText().toString());
    // In single-video mode the add button is shown and the video list is hidden.
    assertEquals(View.VISIBLE, visibility(activity, R.id.buttonAddToPlaylist));
    assertEquals(View.GONE, visibility(activity, R.id.lv_videos_items));
    ready(activity);
    // Exactly one request follows onReady, and it is a load rather than a cue.
    assertEquals(Arrays.asList("load known00001"), player.calls);

    // This id was never seeded, and the add button ends up hidden.
    PlayVideoActivity unknown = start(extra("video_id", "nowhere0001"));
    waitFor(() -> unknown.findViewById(R.id.buttonAddToPlaylist).getVisibility() == View.GONE);

    // This id is not seeded either, yet the title is expected to start with "Jazz" and adding is
    // offered. So the screen can get this video's details from beyond local storage.
    PlayVideoActivity online = start(extra("video_id", "pnJazz00008"));
    waitFor(() -> title(online).startsWith("Jazz"));
    assertEquals(View.VISIBLE, visibility(online, R.id.buttonAddToPlaylist));

    // FeatureFlags.addVideoToPlaylist is a static field. Turning it off hides the button even for
    // the seeded video that showed it above.
    FeatureFlags.addVideoToPlaylist = false;
    PlayVideoActivity flagOff = start(extra("video_id", "known00001"));
    waitFor(() -> "known00001 title".equals(title(flagOff)));
    assertEquals(View.GONE, visibility(flagOff, R.id.buttonAddToPlaylist));
  }

  @Test
  public void playlistModeListsItsVideosPlaysFirstAndMarksPlayingVideoViewed() throws Exception {
    // Three videos are put in "Mix" and one is left outside it. The count of 3 proves the outside
    // video is not listed.
    int id = seedPlaylistOf("Mix", "plA0000001", "plB0000002", "plC0000003");
    seed(video("outside001", null, "k"));
    PlayVideoActivity activity = start(extra("playlist_id", id));
    // The player is made ready before the list loads, so waitFor covers both the full list and the
    // load of its first video.
    PlayerStateListener listener = ready(activity);
    waitFor(() -> count(activity) == 3 && player.calls.contains("load plA0000001"));
    assertEquals("plA0000001 title", title(activity));
    assertEquals(View.VISIBLE, visibility(activity, R.id.lv_videos_items));
    assertEquals(View.VISIBLE, visibility(activity, R.id.buttonControlPlayer));

    // PLAYING swaps the control icon to pause and marks only the current video as viewed.
    // plB0000002 keeps a null isViewed.
    listener.onStateChange(player, PlayerConstants.PlayerState.PLAYING);
    idle();
    assertEquals(R.drawable.ic_pause, icon(activity, R.id.buttonControlPlayer));
    waitFor(() -> Boolean.TRUE.equals(stored("plA0000001").isViewed()));
    assertNull(stored("plB0000002").isViewed());
  }

  @Test
  public void searchModeListsStoredResultsAndSavesThemAsPlaylistWithoutMarkingViewed() throws Exception {
    // Nothing is seeded for "guitar". The expected list is read back from storage afterwards, and
    // its first entry must be the one loaded.
    PlayVideoActivity activity = start(extra("localSearchKeywordValue", "guitar"));
    PlayerStateListener listener = ready(activity);
    waitFor(() -> count(activity) > 0 && !player.calls.isEmpty());
    List<Video> results = Ui.offMain(() -> storage().getVideoSearchResult("guitar"));
    assertEquals(results.size(), count(activity));
    String first = results.get(0).getVideoId();
    assertEquals(Arrays.asList("load " + first), player.calls);

    listener.onStateChange(player, PlayerConstants.PlayerState.PLAYING);
    // The sleep and idle() leave time for any viewed marking. Unlike playlist mode, the first
    // result stays unmarked.
    Thread.sleep(300);
    idle();
    assertNull(stored(first).isViewed());

    // A double tap opens one dialog; the keyboard's Done gives the name and closes it.
    activity.findViewById(R.id.buttonAddNewPlaylist).performClick();
    // The first tap gets no idle(), so both taps happen before a dialog could appear. Looking the
    // fragment up by its tag then finds the single one that was opened.
    click(activity, R.id.buttonAddNewPlaylist);
    MyInputTextDialog dialog = (MyInputTextDialog) activity.getSupportFragmentManager().findFragmentByTag("MyInputTextDialog");
    assertNotNull(dialog);
    dialog.editText.setText("Guitar set");
    // The dialog is captured before Done, so whether it is still showing can be checked after the
    // fragment closes it.
    Dialog shown = dialog.getDialog();
    // The keyboard's Done action on the edit text is what saves the name here; no dialog button is
    // pressed.
    dialog.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    idle();
    assertFalse(shown.isShowing());
    waitForNotice(activity, "Playlist Guitar set created");
    Integer playlistId = Ui.offMain(() -> storage().getPlaylistId("Guitar set"));
    assertNotNull(playlistId);
    // Every search result now carries the new playlist's id.
    for (Video video : results) {
      assertEquals(playlistId, stored(video.getVideoId()).getPlaylistId());
    }
    // After saving, the screen is no longer in search-result mode.
    assertFalse(activity.isSearchResultMode);
  }

  @Test
  public void sharedLinkPlaysItsId() throws Exception {
    // A plain-text share whose extra is a short link. The id loaded is the link's last path
    // segment.
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://youtu.be/shared0001");
    PlayVideoActivity activity = start(intent);
    ready(activity);
    assertEquals(Arrays.asList("load shared0001"), player.calls);
    // In this mode the play/pause control is hidden.
    assertEquals(View.GONE, visibility(activity, R.id.buttonControlPlayer));
  }

  // ---- controls ----

  @Test
  public void controlsFollowPlayerAndStepThroughList() throws Exception {
    // Picture-in-picture is enabled as a system feature so that userLeaving at the end of the test
    // can enter that mode.
    shadowOf(MyApplication.Companion.getInstance().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
    int id = seedPlaylistOf("Mix", "plA0000001", "plB0000002", "plC0000003");
    // The controller is kept so the test can call userLeaving on the same activity later.
    ActivityController<PlayVideoActivity> controller =
        Robolectric.buildActivity(PlayVideoActivity.class, extra("playlist_id", id)).setup();
    PlayVideoActivity activity = controller.get();
    PlayerStateListener listener = ready(activity);
    waitFor(() -> count(activity) == 3 && player.calls.contains("load plA0000001"));

    listener.onStateChange(player, PlayerConstants.PlayerState.PLAYING);
    idle();
    // Once the video plays, the list hides itself.
    assertEquals(View.GONE, visibility(activity, R.id.lv_videos_items));
    click(activity, R.id.buttonControlPlayer);
    // The control button follows the player's state. While PLAYING a tap asks for pause. After
    // PAUSED the icon becomes a play arrow and the next tap asks for play.
    assertEquals("pause", player.last());
    listener.onStateChange(player, PlayerConstants.PlayerState.PAUSED);
    assertEquals(R.drawable.ic_play_arrow, icon(activity, R.id.buttonControlPlayer));
    click(activity, R.id.buttonControlPlayer);
    assertEquals("play", player.last());

    listener.onStateChange(player, PlayerConstants.PlayerState.ENDED);
    idle();
    // ENDED moves on to the next video in the list, updating both the load and the title.
    assertEquals("load plB0000002", player.last());
    assertEquals("plB0000002 title", title(activity));
    click(activity, R.id.buttonPlayNextVideo);
    assertEquals("load plC0000003", player.last());
    click(activity, R.id.buttonPlayNextVideo);
    // Next at the last video wraps around. From plC0000003 the sequence goes back to plA0000001.
    assertEquals("load plA0000001", player.last());
    click(activity, R.id.buttonPlayPreviousVideo);
    // Previous at the first video does not wrap. From plA0000001 it loads plA0000001 again.
    assertEquals("load plA0000001", player.last());
    click(activity, R.id.buttonPlayNextVideo);
    assertEquals("load plB0000002", player.last());

    // buttonAlbum toggles the list: the first tap shows it and the second tap hides it.
    click(activity, R.id.buttonAlbum);
    assertEquals(View.VISIBLE, visibility(activity, R.id.lv_videos_items));
    click(activity, R.id.buttonAlbum);
    assertEquals(View.GONE, visibility(activity, R.id.lv_videos_items));

    // Built by hand like PlayerStateListener. Entering fullscreen hides the scroll view, the
    // bottom bar and the album button, and exiting shows all three again.
    FullscreenListener fullscreen = new FullscreenListener(activity);
    fullscreen.onYouTubePlayerEnterFullScreen();
    assertEquals(View.GONE, visibility(activity, R.id.mainScrollView));
    assertEquals(View.GONE, visibility(activity, R.id.bottomAppBar));
    assertEquals(View.GONE, visibility(activity, R.id.buttonAlbum));
    fullscreen.onYouTubePlayerExitFullScreen();
    assertEquals(View.VISIBLE, visibility(activity, R.id.mainScrollView));
    assertEquals(View.VISIBLE, visibility(activity, R.id.bottomAppBar));
    assertEquals(View.VISIBLE, visibility(activity, R.id.buttonAlbum));

    // The download button opens MainActivity.
    binding(activity).btnDownload.performClick();
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

    // Leaving the screen puts the activity into picture-in-picture, which hides the scroll view.
    controller.userLeaving();
    idle();
    assertTrue(activity.isInPictureInPictureMode());
    assertEquals(View.GONE, visibility(activity, R.id.mainScrollView));
  }

  // ---- playlist actions ----

  @Test
  public void addToPlaylistMovesVideoIntoChosenPlaylistOrTellsThereIsNone() throws Exception {
    seed(video("known00001", null, "k"));
    PlayVideoActivity empty = start(extra("video_id", "known00001"));
    waitFor(() -> empty.findViewById(R.id.buttonAddToPlaylist).getVisibility() == View.VISIBLE);
    click(empty, R.id.buttonAddToPlaylist);
    // With no playlists at all, the tap shows the no-playlist notice instead of a chooser.
    waitForNotice(empty, empty.getString(R.string.no_playlist_notification));

    playlist("Rock");
    // "Rock" is created first, so the chooser holds two names. The "Jazz" row is then found by
    // name rather than by an assumed position.
    int jazz = playlist("Jazz");
    // The controller is kept so the chooser can later be checked across recreate().
    ActivityController<PlayVideoActivity> built =
        Robolectric.buildActivity(PlayVideoActivity.class, extra("video_id", "known00001")).setup();
    PlayVideoActivity activity = built.get();
    waitFor(() -> activity.findViewById(R.id.buttonAddToPlaylist).getVisibility() == View.VISIBLE);
    click(activity, R.id.buttonAddToPlaylist);
    waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MySingleSelectionDialog") != null);
    AlertDialog chooser = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag("MySingleSelectionDialog")).getDialog();
    List<String> names = new ArrayList<>();
    for (int i = 0; i < chooser.getListView().getCount(); i++) {
      names.add(String.valueOf(chooser.getListView().getItemAtPosition(i)));
    }
    int jazzRow = names.indexOf("Jazz");
    // Selects the "Jazz" row and confirms. The video's playlist id then becomes Jazz's id.
    chooser.getListView().performItemClick(null, jazzRow, jazzRow);
    chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> Integer.valueOf(jazz).equals(stored("known00001").getPlaylistId()));

    // A double tap opens the kept chooser once; a rotation closes it, as its choice has no owner.
    activity.findViewById(R.id.buttonAddToPlaylist).performClick();
    // As in the search test, the first tap gets no idle(), so both taps come before the chooser is
    // shown.
    click(activity, R.id.buttonAddToPlaylist);
    assertTrue(((DialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag("MySingleSelectionDialog")).getDialog().isShowing());
    built.recreate();
    idle();
    // The recreated activity's fragment manager holds no chooser.
    assertNull(built.get().getSupportFragmentManager().findFragmentByTag("MySingleSelectionDialog"));
  }

  @Test
  public void swipeRemovesVideoFromPlaylistOnlyWhenDeletingIsOn() throws Exception {
    int id = seedPlaylistOf("Mix", "plA0000001", "plB0000002");
    PlayVideoActivity activity = start(extra("playlist_id", id));
    // The test waits for a view holder at position 0 as well as the count, because onSwiped needs
    // a bound holder.
    waitFor(() -> count(activity) == 2 && list(activity).findViewHolderForAdapterPosition(0) != null);
    ItemTouchHelper.Callback swipe = Ui.swipeCallback(list(activity));
    assertNotNull(swipe);
    // Swiping left on row 0 removes plA0000001. The notice uses its title, and the list drops to
    // one video.
    swipe.onSwiped(list(activity).findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
    waitForNotice(activity, "Removed plA0000001 title");
    waitFor(() -> count(activity) == 1);
    // The removed video no longer carries this playlist's id, while plB0000002 still does.
    assertFalse(Integer.valueOf(id).equals(stored("plA0000001").getPlaylistId()));
    assertEquals(Integer.valueOf(id), stored("plB0000002").getPlaylistId());

    // With deleteVideo off, no swipe callback is attached to the list at all.
    FeatureFlags.deleteVideo = false;
    PlayVideoActivity off = start(extra("playlist_id", id));
    waitFor(() -> count(off) == 1);
    assertNull(Ui.swipeCallback(list(off)));
  }

  // ---- sleep timer ----

  @Test
  public void timerAsksForAdminThenPausesAtChosenTimeAndCancelClearsIt() throws Exception {
    seed(video("known00001", null, "k"));
    PlayVideoActivity activity = start(extra("video_id", "known00001"));
    ready(activity);
    // Clears the initial load so the later assertions see only the timer's pause calls.
    player.calls.clear();

    click(activity, R.id.buttonSetTimer);
    // Without an active device admin, the first tap asks for admin rights. The RESULT_OK returned
    // below then leads to the time picker.
    Intent ask = shadowOf(activity).getNextStartedActivity();
    assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
    shadowOf(activity).receiveResult(ask, android.app.Activity.RESULT_OK, null);
    idle();
    // The chosen time is two hours ahead, but the picker keeps only hour and minute, so the
    // seconds are dropped. The pause therefore falls after 118 minutes and at or before 121
    // minutes of looper time.
    Calendar at = Calendar.getInstance();
    at.add(Calendar.HOUR_OF_DAY, 2);
    setTime((TimePickerDialog) ShadowDialog.getLatestDialog(), at);
    // The icon is blue while a timer is pending and back to white once it has fired or been
    // cleared.
    assertEquals(R.drawable.ic_timer_blue_24dp, icon(activity, R.id.buttonSetTimer));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(118));
    assertFalse(player.calls.contains("pause"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
    assertEquals(Arrays.asList("pause"), player.calls);
    // The admin is still not active in the shadow, so the latest toast after the pause is the
    // notice asking to enable admin features.
    assertEquals(activity.getString(R.string.notification_enable_admin_device_features), ShadowToast.getTextOfLatestToast());
    assertEquals(R.drawable.ic_timer_white_24dp, icon(activity, R.id.buttonSetTimer));

    DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
    // Marking MyAdmin active makes the next tap go straight to the picker, with no activity
    // started.
    shadowOf(dpm).setActiveAdmin(new ComponentName(activity, MyAdmin.class));
    click(activity, R.id.buttonSetTimer);
    assertNull(shadowOf(activity).getNextStartedActivity());
    at = Calendar.getInstance();
    at.add(Calendar.HOUR_OF_DAY, 1);
    setTime((TimePickerDialog) ShadowDialog.getLatestDialog(), at);
    // Tapping while a timer is pending shows a dialog. Cancelling that dialog clears the timer, so
    // 61 minutes later there is still only the first pause.
    click(activity, R.id.buttonSetTimer);
    ShadowDialog.getLatestDialog().cancel();
    idle();
    assertEquals(R.drawable.ic_timer_white_24dp, icon(activity, R.id.buttonSetTimer));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
    assertEquals(Arrays.asList("pause"), player.calls);

    // A later time set over a pending one replaces it.
    click(activity, R.id.buttonSetTimer);
    at = Calendar.getInstance();
    at.add(Calendar.HOUR_OF_DAY, 1);
    setTime((TimePickerDialog) ShadowDialog.getLatestDialog(), at);
    click(activity, R.id.buttonSetTimer);
    // The second time is one hour after the first. At 61 minutes nothing has fired. At 121 minutes
    // exactly one more pause has fired, so the earlier timer did not fire as well.
    at.add(Calendar.HOUR_OF_DAY, 1);
    setTime((TimePickerDialog) ShadowDialog.getLatestDialog(), at);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
    assertEquals(Arrays.asList("pause"), player.calls);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
    assertEquals(Arrays.asList("pause", "pause"), player.calls);
    // With the admin active, the timer also locks the device when it fires.
    assertTrue(((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
  }

  private static void setTime(TimePickerDialog picker, Calendar at) {
    // Only hour and minute are passed to the picker; then the positive button is pressed and
    // idle() runs.
    picker.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }
}
