package app.playvideo.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.itv.support.ViewIds;
import app.playvideo.tasks.PlayVideoViewModel.PlaybackType;
import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.google.android.material.snackbar.Snackbar;

import h.y.v;

import java.util.Arrays;

/**
 * Player events for PlayVideoActivity. It stores the player once it is ready, loads a video into
 * it and keeps the controls in step with the playback state.
 */
public final class PlayerStateListener extends b.a.a.a.b.h.a {
    public final PlayVideoActivity activity;

    public PlayerStateListener(PlayVideoActivity playVideoActivity) {
        super();
        this.activity = playVideoActivity;
    }

    /* Keeps the ready player and loads or cues the video to play. */
    @Override
    public void b(b.a.a.a.b.f youTubePlayer) {
        String sharedVideoId;
        // The player is stored before any loading, so the activity holds it even when no video id
        // is available.
        this.activity.playerController = youTubePlayer;
        // Shared-video playback uses the shared id. Every other playback type uses the current
        // video id.
        if (this.activity.getViewModel().getPlaybackType() == PlaybackType.PLAY_SHARED_VIDEO) {
            sharedVideoId = this.activity.getViewModel().getSharedVideoId();
        } else {
            sharedVideoId = this.activity.getViewModel().getCurrentVideoId();
        }
        // With no id, the player stays ready but nothing is loaded.
        if (sharedVideoId != null) {
            Lifecycle lifecycle = this.activity.getLifecycle();
            // Passes whether the activity is RESUMED at this moment, along with the id and a start
            // of 0.0f.
            v.a(youTubePlayer, ((LifecycleRegistry) lifecycle).b == Lifecycle.State.RESUMED, sharedVideoId, 0.0f);
        }
    }

    /* Reacts to a change of the player's state. */
    @Override
    public void a(b.a.a.a.b.f youTubePlayer, b.a.a.a.b.e_2 state) {
        switch (state) {
            case ENDED:
                PlayVideoActivity playVideoActivity = this.activity;
                // The index is computed from the view model's list and the adapter before playAt
                // is called.
                int indexOfVideo = playVideoActivity.indexOfVideo(PlayVideoActivity.getViewModel(playVideoActivity).getVideoList(), playVideoActivity.getVideoAdapter());
                this.activity.log("Video ended");
                // playAt runs first, then control falls through to the pausing state.
                this.activity.getViewModel().playAt(indexOfVideo);
                // falls through: an ended video also shows the pausing state
            case UNKNOWN:
            case UNSTARTED:
            case PAUSED:
            case BUFFERING:
                PlayVideoActivity.setPausingState(this.activity);
                return;
            case PLAYING:
                String currentVideo = (String) PlayVideoActivity.getViewModel(this.activity).getCurrentVideo().g;
                if (!(currentVideo == null || d.c0.m_2.c(currentVideo))) {
                    PlayVideoActivity playVideoActivity2 = this.activity;
                    // The notice appears only in playlist mode while full screen or minimized, and
                    // only when a title is present.
                    if (playVideoActivity2.isPlaylistMode && (playVideoActivity2.isInFullScreenMode || playVideoActivity2.isInMinimizedMode)) {
                        View findViewById = this.activity.findViewById(android.R.id.content);
                        if (!(findViewById instanceof ViewGroup)) {
                            findViewById = null;
                        }
                        ViewGroup viewGroup = (ViewGroup) findViewById;
                        View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
                        if (childAt != null) {
                            String string = this.activity.getString(R.string.label_notifying_playing_video);
                            Object[] objArr = {currentVideo};
                            String message = String.format(string, Arrays.copyOf(objArr, objArr.length));
                            // v.a may return null, and then nothing is shown.
                            Snackbar snackbar = v.a(childAt, message);
                            if (snackbar != null) {
                                snackbar.show();
                            }
                        }
                    }
                }
                // For search results the current id is left untouched.
                if (this.activity.getViewModel().getPlaybackType() != PlaybackType.PLAY_SEARCH_RESULT) {
                    this.activity.getViewModel().setCurrentVideoId(this.activity.getViewModel().getCurrentVideoId());
                }
                PlayVideoActivity playVideoActivity3 = this.activity;
                ((ImageButton) playVideoActivity3.getCachedView(ViewIds.buttonControlPlayer)).setImageResource(R.drawable.ic_pause);
                // The button shows the pause icon and the flag is set to true on every PLAYING
                // event.
                playVideoActivity3.isPlaying = true;
                Boolean value = this.activity.getViewModel().shouldMinimize();
                // A null from shouldMinimize counts as false.
                if (value != null ? value.booleanValue() : false) {
                    this.activity.minimize();
                }
                PlayVideoActivity playVideoActivity4 = this.activity;
                RecyclerView recyclerView = (RecyclerView) playVideoActivity4.getCachedView(ViewIds.lv_videos_items);
                // The list is set to GONE (8), then its alpha is animated to 1 over 3000 ms with
                // an accelerating curve.
                recyclerView.setVisibility(8);
                ((RecyclerView) playVideoActivity4.getCachedView(ViewIds.lv_videos_items)).animate().alpha(1.0f).setDuration(3000).setInterpolator(new AccelerateInterpolator()).start();
                playVideoActivity4.setFollowingButtonVisibility();
                return;
            case VIDEO_CUED:
                PlayVideoActivity.setPausingState(this.activity);
                // A cued video calls M on the player only in minimized mode. Otherwise it stays
                // cued.
                if (this.activity.isInMinimizedMode) {
                    youTubePlayer.M();
                }
                return;
            default:
                return;
        }
    }
}
