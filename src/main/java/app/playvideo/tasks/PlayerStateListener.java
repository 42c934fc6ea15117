/*
 * Reacts to YouTube player callbacks for the play screen. onReady stores the player on the
 * activity and loads or cues either the shared video id or the view model's video id, depending on
 * the play mode. onStateChange maps player states onto the activity. An ended video advances
 * through playNext and then shows the pausing state. Playing updates the pause icon, the current
 * video id and the following-button visibility, and may show a now-playing Snackbar or minimize. A
 * cued video starts only when the activity is minimized.
 */
package app.playvideo.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.itv.support.ViewIds;
import app.playvideo.tasks.PlayVideoViewModel.PlayMode;
import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.google.android.material.snackbar.Snackbar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

import java.util.Arrays;

public final class PlayerStateListener extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener {
    public final PlayVideoActivity activity;

    public PlayerStateListener(PlayVideoActivity playVideoActivity) {
        super();
        this.activity = playVideoActivity;
    }

    /* Keeps the ready player and loads or cues the video to play. */
    @Override
    public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
        String sharedVideoId;
        this.activity.playerController = youTubePlayer;
        // Only PLAY_SHARED_VIDEO takes the shared id, and every other mode uses getVideoId.
        if (this.activity.getViewModel().getCurrentPlayMode() == PlayMode.PLAY_SHARED_VIDEO) {
            sharedVideoId = this.activity.getViewModel().getSharedVideoId();
        } else {
            sharedVideoId = this.activity.getViewModel().getVideoId();
        }
        // With a null id the player is kept but nothing is loaded.
        if (sharedVideoId != null) {
            Lifecycle lifecycle = this.activity.getLifecycle();
            // The library helper picks load or cue from the lifecycle state, starting at 0
            // seconds.
            YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, lifecycle, sharedVideoId, 0.0f);
        }
    }

    /* Reacts to a change of the player's state. */
    @Override
    public void onStateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState state) {
        switch (state) {
            case ENDED:
                this.activity.log("Video ended");
                // playNext runs first, then control falls through to the pausing state.
                this.activity.playNext();
                // falls through: an ended video also shows the pausing state
            case UNKNOWN:
            case UNSTARTED:
            case PAUSED:
            case BUFFERING:
                this.activity.setPausingState();
                return;
            case PLAYING:
                String currentVideo = this.activity.getViewModel().getVideoTitle().get();
                // The notice needs a non-blank title, but a null or blank title skips only the
                // notice and the rest of the PLAYING work still runs.
                if (!(currentVideo == null || kotlin.text.StringsKt.isBlank(currentVideo))) {
                    PlayVideoActivity playVideoActivity2 = this.activity;
                    // The notice needs playlist mode plus either full screen or minimized. For
                    // example, playlist true, full screen false and minimized true shows it, while
                    // playlist false never does.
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
                            // The title fills the resource pattern as its single argument.
                            String message = String.format(string, Arrays.copyOf(objArr, objArr.length));
                            Snackbar snackbar = Snackbar.make(childAt, message, Snackbar.LENGTH_SHORT);
                            if (snackbar != null) {
                                snackbar.show();
                            }
                        }
                    }
                }
                // In search-result mode the current video id is left unchanged, and every other
                // mode copies getVideoId into it.
                if (this.activity.getViewModel().getCurrentPlayMode() != PlayMode.PLAY_SEARCH_RESULT) {
                    this.activity.getViewModel().setCurrentVideoId(this.activity.getViewModel().getVideoId());
                }
                PlayVideoActivity playVideoActivity3 = this.activity;
                ((ImageButton) playVideoActivity3.findViewById(ViewIds.buttonControlPlayer)).setImageResource(R.drawable.ic_pause);
                // The pause icon and isPlaying are set together, so the control button shows pause
                // whenever playback is marked as running.
                playVideoActivity3.isPlaying = true;
                Boolean value = this.activity.getViewModel().isSharedVideoMode();
                // A null shared-mode value counts as false, so only an explicit true minimizes.
                if (value != null ? value.booleanValue() : false) {
                    this.activity.minimize();
                }
                PlayVideoActivity playVideoActivity4 = this.activity;
                RecyclerView recyclerView = (RecyclerView) playVideoActivity4.findViewById(ViewIds.lv_videos_items);
                recyclerView.setVisibility(View.GONE);
                ((RecyclerView) playVideoActivity4.findViewById(ViewIds.lv_videos_items)).animate().alpha(1.0f).setDuration(3000).setInterpolator(new AccelerateInterpolator()).start();
                // Runs after the list changes, on every PLAYING event.
                playVideoActivity4.setFollowingButtonVisibility();
                return;
            case VIDEO_CUED:
                this.activity.setPausingState();
                // A cued video is played only in minimized mode. Otherwise it stays
                // cued.
                if (this.activity.isInMinimizedMode) {
                    youTubePlayer.play();
                }
                return;
            // Any state not listed leaves the activity unchanged.
            default:
                return;
        }
    }
}
