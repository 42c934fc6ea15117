/*
 * Shows a grid of playlists and a row of recently played videos, both bound through data binding
 * to adapters built lazily in this fragment. Tapping a video or playlist starts PlayVideoActivity
 * in a fresh task, while deletion and loading go through the injected view model. onCreateView
 * must run before onViewCreated, which looks up the inflated lists, decorates them and subscribes
 * observers to the view model's live data. Adding a playlist creates one input dialog on first use
 * and reuses it afterwards.
 */
package com.brataro.itv.ui.youtube.playlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.itv.support.FeatureFlags
import com.brataro.itv.R
import com.brataro.itv.data.Video
import app.binding.video.PlayListFragmentBinding
import com.brataro.itv.selection.ItemSelectionHelper
import app.ui.video.BaseVideoFragment
import app.ui.playlist.*
import app.ui.video.VideoAdapter
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity
import app.inputdialog.MyInputTextDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class PlayListFragment : BaseVideoFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mBinding: PlayListFragmentBinding
    private var myInputNewPlaylistNameDialog: MyInputTextDialog? = null
    /**
     * The factory is injected, so it must be set before mViewModel is first read in onViewCreated,
     * or the lateinit access throws.
     */
    val mViewModel: PlayListFragmentViewModel by viewModels { mViewModelFactory }
    /**
     * Lazy creation matters here, because the click and delete lambdas are declared further down
     * and would still be null if this adapter were built during construction.
     */
    val mPlayListAdapter: PlayListAdapter by lazy {
        PlayListAdapter(onUserClickPlaylist, onUserDeletePlayList)
    }

    /**
     * The two nulls leave the adapter's other callbacks unset, so only video clicks are handled
     * for this list.
     */
    val mVideoAdapter: VideoAdapter by lazy {
        VideoAdapter(onUserClickOnVideo, null, null)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = PlayListFragmentBinding.inflate(inflater, container, false)
        mBinding.setFragment(this)
        mBinding.setPlaylistAdapter(mPlayListAdapter)
        mBinding.setRecentAdapter(mVideoAdapter)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.lv_playlist_items).setHasFixedSize(true)

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.playlistSpacing)
        // The cast requires the layout to give this list a GridLayoutManager; passing its span
        // count lets the decoration space items per column.
        val spaceCount = (requireView().findViewById<RecyclerView>(R.id.lv_playlist_items).layoutManager as GridLayoutManager).spanCount
        requireView().findViewById<RecyclerView>(R.id.lv_playlist_items).addItemDecoration(GridSpacingItemDecoration(spacingInPixels, spaceCount))

        if (isEnabledDeletePlaylist) {
            // The touch helper is attached only when the delete flag was on at construction time.
            ItemTouchHelper(ItemSelectionHelper(mPlayListAdapter)).attachToRecyclerView(requireView().findViewById(R.id.lv_playlist_items))
        }

        requireView().findViewById<RecyclerView>(R.id.lvVideoPlayedRecently).setHasFixedSize(true)
        // The cast requires a LinearLayoutManager (a grid one also passes), and its orientation is
        // handed to the adapter before any items arrive.
        val videoRowOrientation = (requireView().findViewById<RecyclerView>(R.id.lvVideoPlayedRecently).layoutManager as LinearLayoutManager).orientation
        mVideoAdapter.listOrientation = videoRowOrientation
        val spacingInPixels1 = resources.getDimensionPixelSize(R.dimen.videoSpacing)
        requireView().findViewById<RecyclerView>(R.id.lvVideoPlayedRecently).addItemDecoration(HorizontalSpacingItemDecoration(spacingInPixels1))

        if (isEnabledAddPlaylist) {
            requireView().findViewById<FloatingActionButton>(R.id.buttonAdd).show()
        } else {
            requireView().findViewById<FloatingActionButton>(R.id.buttonAdd).hide()
        }
        // videos is nullable, so when it is null no recently played observer is registered;
        // observing with viewLifecycleOwner drops the observers once the view is destroyed.
        mViewModel.videos?.observe(viewLifecycleOwner, RecentlyPlayedObserver(this))
        mViewModel.playLists.observe(viewLifecycleOwner, PlaylistEmptyStateObserver(this))
        mViewModel.networkError.observe(viewLifecycleOwner, NetworkErrorObserver(this))
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task before PlayVideoActivity starts,
     * so back does not return to this screen.
     */
    private val onUserClickOnVideo = { video: Video, position: Int ->
        val intent = Intent(requireContext(), PlayVideoActivity::class.java)
        intent.putExtra("video_id", video.videoId)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Sends the playlist id and title instead of a video id, using the same NEW_TASK and
     * CLEAR_TASK launch.
     */
    private val onUserClickPlaylist = { id: Int, playlistTitle: String ->
        val intent = Intent(requireContext(), PlayVideoActivity::class.java)
        intent.putExtra("playlist_id", id)
        intent.putExtra("playlistTitle", playlistTitle)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * The playlist name is given to the callback so it is still available when the delete result
     * arrives.
     */
    private val onUserDeletePlayList = { playlistId: Int, playlistName: String ->
        mViewModel.deletePlaylist(playlistId, DeletePlaylistCallback(this, playlistName))
    }

    /**
     * These flags are read once when the fragment is built, so later FeatureFlags changes are not
     * seen by this instance.
     */
    private val isEnabledAddPlaylist: Boolean = FeatureFlags.addNewPlaylist == true
    private val isEnabledDeletePlaylist: Boolean = FeatureFlags.deletePlaylist == true

    fun addNewPlaylist() {
        // If the context or activity is missing, dialogRef.element stays null, the field stays
        // null, show is skipped, and the next call tries again.
        if (null == myInputNewPlaylistNameDialog) {
            // The name callback reads the dialog through this reference once it has been created
            val dialogRef = Ref.ObjectRef<MyInputTextDialog?>()
            dialogRef.element = null
            val currentContext = context
            val currentActivity = activity
            if (null != currentContext && null != currentActivity) {
                val dialog = MyInputTextDialog(currentActivity.supportFragmentManager, R.style.MyDialog)
                dialog.init(
                        currentContext.getString(R.string.hint_input_playlist),
                        currentContext.getString(R.string.label_ok_button),
                        PlaylistNameCallback(currentContext, this, dialogRef)
                )
                // The reference is filled only after init, so the name callback sees the dialog
                // only once this assignment has run.
                dialogRef.element = dialog
            }
            myInputNewPlaylistNameDialog = dialogRef.element
        }
        myInputNewPlaylistNameDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // Playlists are reloaded on every return to the foreground, not only on the first view
        // creation.
        mViewModel.loadPlayLists(false)
    }
}
