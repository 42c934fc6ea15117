/*
 * Plays YouTube videos in one of four modes picked from the launching intent: a shared link, a
 * single video, a saved playlist or a search-result list. onCreate and onNewIntent both run
 * processExternalIntent, initPlayMode, initData and applyPlayMode in that order, because each step
 * reads ViewModel fields that the step before it set. Taps and swipes in the video list reach
 * playVideo and deleteVideo through adapter callbacks, and next/previous move
 * viewModel.currentIndex across the adapter's items. Player state lives in public @JvmField flags
 * that listener objects built with this activity can reach. A sleep timer posts a Runnable on the
 * activity's handler that pauses playback and locks the screen when device admin is active.
 */
package com.brataro.itv.ui.youtube.playVideo

import android.app.Activity
import android.app.PictureInPictureParams
import android.app.TimePickerDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.itv.support.FeatureFlags
import com.brataro.itv.MyApplication
import com.brataro.itv.R
import com.brataro.itv.admin.MyAdmin
import app.base.BaseActivity
import com.brataro.itv.data.RepositoryContract
import com.brataro.itv.data.Video
import com.brataro.itv.data.network.networkController.volley.DownloadImageController
import app.binding.video.PlayVideoBinding
import com.brataro.itv.ui.mainActivity.MainActivity
import app.ui.video.VideoAdapter
import app.ui.results.ItemSpacingDecoration
import com.brataro.itv.utilities.FullScreenHelper
import com.brataro.itv.selection.ItemSelectionHelper
import app.inputdialog.MyInputTextDialog
import com.brataro.mydialog.MySingleSelectionDialog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import app.playvideo.tasks.CreatePlaylistAction
import app.playvideo.tasks.DeleteVideoNoticeHandler
import app.playvideo.tasks.FullscreenListener
import app.playvideo.tasks.NetworkErrorObserver
import app.playvideo.tasks.PlayerStateListener
import app.playvideo.tasks.PlaylistChooserAction
import app.playvideo.tasks.PlayVideoViewModel

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector

import com.google.android.material.snackbar.Snackbar

import java.util.Calendar
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_play_video.*

class PlayVideoActivity: BaseActivity(), HasAndroidInjector {
    // The lazy viewModel initializer reads this factory, so viewModel must not be touched before
    // injection has filled it.
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: PlayVideoBinding
    // Stays null until a player is handed over; every use goes through ?., so controls pressed
    // before then do nothing.
    @JvmField var playerController: YouTubePlayer? = null
    private val pipParamsBuilder = PictureInPictureParams.Builder()
    @JvmField var fullScreenHelper: FullScreenHelper? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    // Tri-state: null means nothing has been loaded, true means playing, false means paused.
    // controlPlay picks a different action for each state, and setPausingState sets it to false.
    @JvmField var isPlaying: Boolean? = null
    @JvmField var isSearchResultMode = false
    private var myPlaylistSelectionDialog: MySingleSelectionDialog? = null
    private lateinit var devicePolicyManager: DevicePolicyManager
    private lateinit var componentName: ComponentName
    @JvmField var myInputNewPlaylistNameDialog: MyInputTextDialog? = null
    @Inject
    lateinit var downloadImageController: DownloadImageController
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @JvmField var isInFullScreenMode = false
    @JvmField var isInMinimizedMode = false
    @JvmField var isPlaylistMode = false
    // Makes initVideoListView add the spacing decoration only once, because applyPlayMode runs
    // again on every new intent and each addItemDecoration call would stack more spacing.
    private var decorListView = false
    val viewModel: PlayVideoViewModel by lazy {
        ViewModelProvider(this, mViewModelFactory).get(PlayVideoViewModel::class.java)
    }
    // Lazy so the adapter is built only after the three callback properties declared below it have
    // been initialized; an eager initializer here would capture them while they are still null.
    private val videoAdapter by lazy {
        VideoAdapter(onUserClickVideo, onUserDeleteVideo, onLoadFirstVideo)
    }
    // Stores the clicked position as currentIndex so that playNext and playPreviousSong continue
    // from the tapped row, then collapses the list.
    private val onUserClickVideo: (Video, Int) -> (Unit) = { video , position ->
        log("Video Index $position")
        playVideo(video)
        viewModel.currentIndex = position
        lv_videos_items.visibility = View.GONE

    }
    // Autoplays only while the ViewModel reports that the first video is pending. It then calls
    // setPlayMode(false), the counterpart of the setPlayMode(true) calls in initData.
    private val onLoadFirstVideo: (Video?) -> (Unit) = { video ->
        if (video != null && viewModel.isPlayingFirstVideo()) {
            playVideo(video)
            viewModel.setPlayMode(false)
        }

    }
    private val onUserDeleteVideo: (String, String) -> (Unit) = { videoId, videoTitle ->
        log("Delete video $videoId")
        deleteVideo(videoId, videoTitle)
    }

    private val hasFeaturePictureInPicture by lazy {
        packageManager
            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }
    // Comparing with == true, like the ?: false below, treats a null flag as disabled.
    private var isAddToPlaylistEnabled = FeatureFlags.addVideoToPlaylist == true
    private val isItemSwipeEnabled = FeatureFlags.deleteVideo == true
    private val enableSetTimeToTurnOffScreen by lazy {
        FeatureFlags.enableSetTimeToTurnOffScreen ?: false
    }
    // Sent with the device-admin request; onActivityResult does not check it.
    private val enableRequestCode = 1
    // The no-argument Handler binds to the looper of the thread that builds the activity, so
    // turnOffMusicTask runs on the main thread and may touch views.
    private val handler = Handler()
    // Runs when the chosen time arrives. It pauses the player, locks the screen only if this app's
    // admin component is active and otherwise shows a toast, then resets the timer icon to white.
    private val turnOffMusicTask = Runnable {
                Toast.makeText(this@PlayVideoActivity, "Turn off music", Toast.LENGTH_LONG).show()
                Log.d(PlayVideoActivity::class.simpleName, "Alarm receiver")
                playerController?.pause()
                if (devicePolicyManager.isAdminActive(componentName)) {
                    devicePolicyManager.lockNow()
                } else {
                    Toast.makeText(this@PlayVideoActivity, this.getText(R.string.notification_enable_admin_device_features), Toast.LENGTH_SHORT).show()
                }
                buttonSetTimer.setImageResource(R.drawable.ic_timer_white_24dp)
            }

    /* Lifecycle listener */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Has to run before initPlayMode, because it copies the ids and keyword from the intent
        // into the ViewModel that the mode decision reads.
        processExternalIntent(intent)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.setAdapter(videoAdapter)

        //set play mode
        initPlayMode()
        //Get Video Source
        initData()
        lifecycle.addObserver(youtube_player_view)
        youtube_player_view.addYouTubePlayerListener(PlayerStateListener(this))
        fullScreenHelper = FullScreenHelper(this, mainScrollView as View, bottomAppBar, buttonAlbum as View)
        youtube_player_view.addFullScreenListener(FullscreenListener(this))
        // Does nothing when no mode was set; otherwise it shows the views for that mode after
        // initData has started loading.
        viewModel.currentPlayMode?.run {
            applyPlayMode(this)
        }
        viewModel.networkError.observe(this,
            NetworkErrorObserver<Any>(this)
        )
        // Both lateinit fields are set here at the end of onCreate. setTimer and turnOffMusicTask
        // read them, and these only run after user input.
        devicePolicyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        componentName = ComponentName(this, MyAdmin::class.java)

    }

    // Every mode input is reset before the new intent is parsed, so values from the previous
    // intent cannot decide the mode. For example, an old sharedVideoId would otherwise force
    // PLAY_SHARED_VIDEO again.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            viewModel.run {
                sharedVideoId = null
                videoId = null
                playlistId = null
                currentPlayMode = null
                videoTitle.set("")
                videoDescription.set("")
                searchKeyword = null
                setPlayMode(false)
                currentIndex = 0
                isSharedVideoMode = false
            }
            processExternalIntent(this)
            initPlayMode()
            initData()
            viewModel.currentPlayMode?.run {
                applyPlayMode(this)
            }
        }
    }

    // The request code is not checked, so any RESULT_OK result opens the timer dialog. The hidden
    // views are restored whatever the result.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            displaySetTimerDialog()
        displayNonVideoElements()

    }

    override fun onDestroy() {
        super.onDestroy()
        if (isPlaying == true)
            playerController?.pause()
        // Drops a pending sleep timer so it cannot fire against a destroyed activity.
        handler.removeCallbacks(turnOffMusicTask)
    }

    // Entering picture-in-picture turns playlist mode off. Leaving it restores the hidden views
    // and turns playlist mode back on only for PLAY_LIST, not for search results.
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean,
        newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            isInMinimizedMode = true
            isPlaylistMode = false
        } else {
            isInMinimizedMode = false
            displayNonVideoElements()
            isPlaylistMode = viewModel.currentPlayMode == PlayVideoViewModel.PlayMode.PLAY_LIST
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving the app, for example by pressing Home, shrinks the player into
        // picture-in-picture when the device supports it.
        minimize()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    private fun initData() {
        when (viewModel.currentPlayMode) {
            PlayVideoViewModel.PlayMode.PLAY_LIST -> {
                // A null playlistId is passed on as 0.
                viewModel.loadPlaylist(viewModel.playlistId ?: 0)
                // The paged list is pushed straight into the adapter, which then calls
                // onLoadFirstVideo to start playback.
                viewModel.videoList.observe(this,
                    Observer<PagedList<Video>> { data ->
                        log("video count ${data.size}")
                        videoAdapter.submitList(data)
                    }
                )
                viewModel.setPlayMode(true)
                isPlaylistMode = true
            }
            PlayVideoViewModel.PlayMode.PLAY_SEARCH_RESULT -> {
                // A null keyword is passed on as an empty search.
                viewModel.loadSearchResult(viewModel.searchKeyword ?: "")
                viewModel.videoList.observe(this,
                    Observer<PagedList<Video>> { data ->
                        log("video count ${data.size}")
                        videoAdapter.submitList(data)
                    }
                )
                viewModel.setPlayMode(true)
                isPlaylistMode = true
            }
            PlayVideoViewModel.PlayMode.SINGLE_VIDEO -> {
                isPlaylistMode = false
                // Loads only if playerController is already set; otherwise the call is skipped.
                viewModel.videoId?.run {
                    playerController?.loadVideo(this, 0f)
                }
                viewModel.videoId?.let {
                    // The first callback shows the add-to-playlist button only while that feature
                    // flag is on; the second callback always hides it.
                    viewModel.checkVideoInPlaylist(it,
                        {
                            buttonAddToPlaylist.visibility =
                                if (isAddToPlaylistEnabled) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        },
                        {
                            buttonAddToPlaylist.visibility =
                                View.GONE
                        })
                }
            }
            PlayVideoViewModel.PlayMode.PLAY_SHARED_VIDEO -> {
                viewModel.sharedVideoId?.run{ //from sharing
                    playerController?.loadVideo(this, 0f)
                }
            }
            null -> {}
        }
    }

    // Picks the mode from the ViewModel fields in priority order. A non-empty sharedVideoId gives
    // PLAY_SHARED_VIDEO; otherwise a non-empty videoId gives SINGLE_VIDEO; otherwise playlistId 5
    // gives PLAY_LIST, while -1, 0 or null give PLAY_SEARCH_RESULT.
    private fun initPlayMode() {
        viewModel.currentPlayMode =
            when {
                viewModel.sharedVideoId.isNullOrEmpty() -> {
                    if (!viewModel.videoId.isNullOrEmpty()) {
                        PlayVideoViewModel.PlayMode.SINGLE_VIDEO
                    } else {
                        if (viewModel.playlistId != null ) {
                            if (viewModel.playlistId!! > 0)
                                PlayVideoViewModel.PlayMode.PLAY_LIST
                            else
                                PlayVideoViewModel.PlayMode.PLAY_SEARCH_RESULT
                        } else
                            PlayVideoViewModel.PlayMode.PLAY_SEARCH_RESULT

                    }
                }
                else ->
                    PlayVideoViewModel.PlayMode.PLAY_SHARED_VIDEO
            }
    }

    private fun initVideoListView() {
        if (!decorListView) {
            ViewCompat.setNestedScrollingEnabled(lv_videos_items, false)
            lv_videos_items.setHasFixedSize(false)
            val spacing = resources.getDimensionPixelSize(R.dimen.videoSpacing)
            lv_videos_items.addItemDecoration(
                ItemSpacingDecoration(
                    spacing
                )
            )
            decorListView = true
            // The list's layout manager must be a LinearLayoutManager, or this cast throws. The
            // adapter is told its orientation.
            videoAdapter.listOrientation = (lv_videos_items.layoutManager as LinearLayoutManager).orientation
        }
    }

    // Does nothing on devices without picture-in-picture. The surrounding views are hidden first
    // so the small window shows only the player, and its aspect ratio follows the player view's
    // current width and height.
    fun minimize() {
        if (hasFeaturePictureInPicture) {
            mainScrollView.visibility = View.GONE
            bottomAppBar.visibility = View.GONE
            buttonAlbum.hide()
            pipParamsBuilder.setAspectRatio(Rational(youtube_player_view.width,
                youtube_player_view.height))
            enterPictureInPictureMode(pipParamsBuilder.build())
        }
    }

    fun playNext() {
        var index = viewModel.currentIndex
        val adapter = videoAdapter
        // The helper plays the target video and returns its index, which becomes the new
        // currentIndex.
        index = playNextVideo(index, adapter)

        log("Video ended")
        viewModel.currentIndex = index
    }

    fun playPreviousSong() {
        var index = viewModel.currentIndex
        val adapter = videoAdapter
        index = playPreviousVideo(index, adapter)

        log("Video ended")
        viewModel.currentIndex = index
    }

    fun openPlaylist() {
        // Toggles the list, then rebalances the buttons that depend on its visibility.
        lv_videos_items.visibility =
            if (lv_videos_items.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        setFollowingButtonVisibility()
    }

    fun setFollowingButtonVisibility() {
        // With the timer feature off, both buttons keep whatever visibility they already had.
        if (!enableSetTimeToTurnOffScreen) return
        // The add-playlist button appears only when the list is open in search-result mode. The
        // timer button is visible exactly when the add-playlist button is gone, so the two share
        // one slot.
        buttonAddNewPlaylist.visibility =
            if (lv_videos_items.visibility == View.VISIBLE &&
                isSearchResultMode)
            {
                View.VISIBLE
            } else {
                View.GONE
            }
        buttonSetTimer.visibility =
            if (buttonAddNewPlaylist.visibility == View.GONE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun setTimer() {
        // Without active admin, the system admin-request screen is opened instead, and
        // onActivityResult shows the timer dialog once the user grants it.
        if (!devicePolicyManager.isAdminActive(componentName)) {
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName)
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getText(R.string.explantion_of_purpose_for_this_permission_requirement))
            startActivityForResult(intent, enableRequestCode)
        } else {
            displaySetTimerDialog()
        }
    }

    fun addNewPlaylist() {
        // The dialog is built once with CreatePlaylistAction as its confirm callback and reused on
        // later calls.
        if (myInputNewPlaylistNameDialog == null) {
            myInputNewPlaylistNameDialog = MyInputTextDialog(
                supportFragmentManager,
                R.style.MyDialog)
                .apply {
                init(this@PlayVideoActivity.getString(R.string.hint_input_playlist),
                    this@PlayVideoActivity.getString(R.string.label_ok_button),
                    CreatePlaylistAction(this@PlayVideoActivity) as (String) -> Unit)
            }

        }
        myInputNewPlaylistNameDialog?.show()
    }

    fun addVideoToPlaylist() {
        // A dialog cached by an earlier successful load is shown again, and the method returns
        // without reloading playlists.
        myPlaylistSelectionDialog?.run {
            this.show()
            return
        }
        
        viewModel.loadPlaylists(PlaylistChooserAction(this,
            { initDialog ->//onLoad
                myPlaylistSelectionDialog = initDialog as MySingleSelectionDialog
                myPlaylistSelectionDialog?.show()
            },
            {//onLoadFailure
                // The snackbar anchors to the first child of the content root and is skipped if
                // there is none.
                val view = (findViewById<View>(android.R.id.content) as? ViewGroup)?.run {
                    getChildAt(0)
                }
                if (view != null) {
                    Snackbar.make(view, getString(R.string.no_playlist_notification), Snackbar.LENGTH_SHORT).show()
                }
            }
        ) as (Array<String>?) -> Unit)
    }

    // Moves forward and wraps around. With 5 items, index 4 becomes 5, which is at least 5, so it
    // returns to 0. With an empty adapter, no video is found and 0 is returned.
    private fun playNextVideo(index: Int, adapter: VideoAdapter): Int {
        var index = index
        index++
        if (index >= adapter.itemCount) {
            index = 0
        }
        val video: Video? = if (index < adapter.itemCount) adapter.getVideo(index) else null
        video?.run {
            playVideo(this)
        }
        return index
    }

    // Moves back without wrapping. Index 3 becomes 2, while index 0 becomes -1 and is clamped to
    // 0, so the first video is replayed.
    private fun playPreviousVideo(index: Int, adapter: VideoAdapter): Int {
        var index = index
        index--
        if (index <= 0) {
            index = 0
        }
        adapter.getVideo(index)?.run {
            playVideo(this)
        }
        return index
    }

    //Control method
    private fun displayNonVideoElements() {
        // The album button returns only for list modes, because single and shared videos have no
        // list to open.
        mainScrollView.visibility = View.VISIBLE
        if (viewModel.currentPlayMode != PlayVideoViewModel.PlayMode.SINGLE_VIDEO
            && viewModel.currentPlayMode != PlayVideoViewModel.PlayMode.PLAY_SHARED_VIDEO) {

            buttonAlbum.show()
        }
        bottomAppBar.run{  visibility = View.VISIBLE }
    }

    // The picker opens at the current time in 12-hour format. For example, at 22:30 a choice of
    // 07:15 falls before now, so one day is added and the delay comes to about 8 h 45 min.
    private fun displaySetTimerDialog() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val mTimePicker: TimePickerDialog = TimePickerDialog(
            this@PlayVideoActivity, R.style.MyDialog,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                Toast.makeText(this@PlayVideoActivity,
                    "Set time to turn off at $hourOfDay : $minute",
                    Toast.LENGTH_LONG).show()
                //make timer
                val now = Calendar.getInstance()
                val set = now.clone() as Calendar
                set.set(Calendar.HOUR_OF_DAY, hourOfDay)
                set.set(Calendar.MINUTE, minute)
                set.set(Calendar.SECOND, 0)
                set.set(Calendar.MILLISECOND, 0)
                // Seconds are zeroed, so choosing the current minute also counts as past and
                // schedules for the next day.
                if (set.compareTo(now) <= 0) {
                    set.add(Calendar.DATE, 1)
                }
                Log.d(PlayVideoActivity::class.simpleName,
                    (set.timeInMillis - now.timeInMillis).toString())
                // A time set while another is pending replaces it.
                handler.removeCallbacks(turnOffMusicTask)
                handler.postDelayed(turnOffMusicTask, set.timeInMillis - now.timeInMillis)
                buttonSetTimer.run {
                    setImageResource(R.drawable.ic_timer_blue_24dp)
                }
            },
            hour,
            minute,
            false
        )

        // Cancelling the picker also clears a timer set earlier, not only the one being edited.
        mTimePicker.setOnCancelListener { dialog ->
            handler.removeCallbacks(turnOffMusicTask)
            buttonSetTimer.setImageResource(R.drawable.ic_timer_white_24dp)
        }

        mTimePicker.show()
    }

    fun goBackHome() {
        val intent1 = Intent(this, MainActivity::class.java)
        // Starts MainActivity in a new task or brings its existing task to the front; this
        // activity is not finished.
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        startActivity(intent1)
    }

    // null loads viewModel.videoId from 0 seconds, true pauses and false resumes. Nothing happens
    // while playerController is null.
    fun controlPlay() {
        playerController?.run {
            when (this@PlayVideoActivity.isPlaying) {
                null -> {
                    viewModel.videoId?.run {
                        loadVideo(this, 0f)
                    }
                }
                true -> {
                    pause()
                }
                else -> {
                    play()
                }
            }
        }
    }

    // The two list modes fall through to show the play/pause button at the end. Single and shared
    // modes return early and leave it hidden.
    private fun applyPlayMode(playMode: PlayVideoViewModel.PlayMode) {
        when (playMode) {
            PlayVideoViewModel.PlayMode.PLAY_LIST -> {
                lv_videos_items.run{
                    visibility = View.VISIBLE
                }
                initVideoListView()
                buttonAlbum.run{ show() }
                if (isItemSwipeEnabled) {
                    // Each PLAY_LIST application builds a new swipe helper when video deletion is
                    // enabled.
                    itemTouchHelper = ItemTouchHelper(ItemSelectionHelper(videoAdapter))
                    itemTouchHelper?.attachToRecyclerView(lv_videos_items)
                }
                buttonAddToPlaylist.run{ visibility = View.GONE }
                isSearchResultMode = false
                buttonPlayNextVideo.run{ visibility = View.VISIBLE }
                buttonPlayPreviousVideo.run{ visibility = View.VISIBLE }
            }
            PlayVideoViewModel.PlayMode.SINGLE_VIDEO -> {
                lv_videos_items.visibility = View.GONE
                buttonAlbum.hide()
                isSearchResultMode = false
                buttonPlayNextVideo.run{ visibility = View.GONE }
                buttonPlayPreviousVideo.run{ visibility = View.GONE }
                //Prevent replay
                buttonControlPlayer.run{ visibility = View.GONE }
                return
            }
            PlayVideoViewModel.PlayMode.PLAY_SEARCH_RESULT -> {
                lv_videos_items.visibility = View.VISIBLE
                initVideoListView()
                buttonAlbum.show()

                buttonPlayNextVideo.run{ visibility = View.VISIBLE }
                buttonPlayPreviousVideo.run{ visibility = View.VISIBLE }
                buttonAddToPlaylist.run{ visibility = View.GONE }
                isSearchResultMode = true
            }
            PlayVideoViewModel.PlayMode.PLAY_SHARED_VIDEO -> {
                lv_videos_items.visibility = View.GONE
                buttonAlbum.hide()
                isSearchResultMode = false
                buttonPlayNextVideo.run{ visibility = View.GONE }
                buttonPlayPreviousVideo.run{ visibility = View.GONE }
                //Prevent replay
                buttonControlPlayer.run{ visibility = View.GONE }
                // Marked so the ViewModel knows the video came from a share; onNewIntent clears it
                // again.
                viewModel.isSharedVideoMode = true
                return
            }
            else -> {
                return
            }
        }
        buttonControlPlayer.visibility = View.VISIBLE
     }


    //Util method
    fun processYoutubeException(e: RepositoryContract.NetworkError?) {
        // Only RequestYoutubeFailed errors are reported to the application; other errors and null
        // are ignored here.
        if (e != null) {
            when (e) {
                is RepositoryContract.NetworkError.RequestYoutubeFailed -> {
                    MyApplication.instance.`reportException$app_release`(e.exception)
                }
            }
        }
    }

    private fun playVideo(video: Video) {
        // videoId is stored so that controlPlay's null branch and later reloads use the video now
        // playing, and the title and description fields feed the bound views.
        viewModel.videoId = video.videoId
        viewModel.videoTitle.set(video.title)
        viewModel.videoDescription.set(video.description)
        playerController?.run {
            loadVideo(video.videoId, 0f)
        }
    }

    private fun processExternalIntent(intent: Intent) {
        val action = intent.action
        val type = intent.type
        if (Intent.ACTION_SEND == action && "text/plain" == type) {
            if (intent.extras != null) {
                val requestedYoutubeId = intent.getStringExtra(Intent.EXTRA_TEXT)
                if (requestedYoutubeId != null) {
                    log("requested link $requestedYoutubeId")
                    val usableId =
                        requestedYoutubeId.replace("https://youtu.be/",
                            "")
                    viewModel.sharedVideoId = usableId
                }
            }
        } else
        {
            viewModel.videoId = intent.getStringExtra("video_id")
            // When the extra is missing, -1 is used, which initPlayMode treats as search-result
            // mode.
            viewModel.playlistId = intent.getIntExtra("playlist_id", -1)
            viewModel.searchKeyword = intent.getStringExtra("localSearchKeywordValue")
        }
    }

    fun setPausingState() {
        buttonControlPlayer.setImageResource(R.drawable.ic_play_arrow)
        // Sets the state to false so that the next controlPlay call resumes instead of pausing.
        isPlaying = false
    }

    private fun deleteVideo(videoId: String, videoTitle: String) {
        // The handler receives the Boolean result and the title to use in its notice.
        viewModel.deleteVideo(
            videoId,
            DeleteVideoNoticeHandler(this, videoTitle) as (Boolean) -> Unit
        )
    }
}
