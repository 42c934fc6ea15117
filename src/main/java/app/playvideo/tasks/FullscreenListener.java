/*
 * Switches the play screen in and out of full screen when the YouTube player reports it. On entry
 * it applies system UI flags to the window of the activity's FullScreenHelper, hides that helper's
 * views and sets isInFullScreenMode. On exit it recomputes isPlaylistMode from the view model's
 * play mode, restores the system UI and views, and clears the flag. With no helper, both steps
 * skip the window and view work but still update the flag.
 */
package app.playvideo.tasks;

import android.view.View;
import android.view.Window;

import com.brataro.itv.utilities.FullScreenHelper;
import app.playvideo.tasks.PlayVideoViewModel.PlayMode;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.itv.support.ViewIds;

public final class FullscreenListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener {
    public final PlayVideoActivity activity;

    public FullscreenListener(PlayVideoActivity playVideoActivity) {
        this.activity = playVideoActivity;
    }

    /* Entering full screen: immersive mode, other views hidden. */
    @Override
    public void onYouTubePlayerEnterFullScreen() {
        FullScreenHelper fullScreenContext = this.activity.fullScreenHelper;
        if (fullScreenContext != null) {
            Window window = fullScreenContext.activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(5894);
            for (View view : fullScreenContext.views) {
                view.setVisibility(8);
                view.invalidate();
            }
        }
        // The flag is set even when no helper exists, and PlayerStateListener reads it to decide
        // on its now-playing notice.
        this.activity.isInFullScreenMode = true;
    }

    /* Leaving full screen: system UI and other views shown again. */
    @Override
    public void onYouTubePlayerExitFullScreen() {
        boolean z;
        PlayVideoActivity playVideoActivity = this.activity;
        // Playlist mode is derived again on every exit, so a PLAY_LIST play mode yields true and
        // any other mode, such as SINGLE_VIDEO, yields false.
        if (playVideoActivity.getViewModel().getCurrentPlayMode() == PlayMode.PLAY_LIST) {
            z = true;
        } else {
            z = false;
        }
        playVideoActivity.isPlaylistMode = z;
        FullScreenHelper fullScreenContext = this.activity.fullScreenHelper;
        if (fullScreenContext != null) {
            Window window = fullScreenContext.activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(256);
            // Each view the helper hid on entry is made visible and redrawn.
            for (View view : fullScreenContext.views) {
                view.setVisibility(0);
                view.invalidate();
            }
        }
        this.activity.isInFullScreenMode = false;
        // Only single-video playback hides the album button again.
        if (this.activity.getViewModel().getCurrentPlayMode() == PlayMode.SINGLE_VIDEO) {
            ((FloatingActionButton) this.activity.findViewById(ViewIds.buttonAlbum)).hide();
        }
    }
}
