package app.playvideo.tasks;

import android.view.View;
import android.view.Window;

import app.itv.support.fullscreen.FullScreenContext;
import app.playvideo.tasks.PlayVideoViewModel.PlaybackType;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.itv.support.ViewIds;

/**
 * Keeps the activity's full-screen flag in step with the player. Without fullScreenHelper, the
 * views and system UI are left alone but the flag is still updated.
 */
public final class FullscreenListener implements b.a.a.a.b.h.c {
    public final PlayVideoActivity activity;

    public FullscreenListener(PlayVideoActivity playVideoActivity) {
        this.activity = playVideoActivity;
    }

    /* Entering full screen: immersive mode, other views hidden. */
    @Override
    public void b() {
        FullScreenContext fullScreenContext = this.activity.fullScreenHelper;
        if (fullScreenContext != null) {
            Window window = fullScreenContext.activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(5894);
            for (View view : fullScreenContext.views) {
                // Each registered view is set to GONE (8) and redrawn.
                view.setVisibility(8);
                view.invalidate();
            }
        }
        this.activity.isInFullScreenMode = true;
    }

    /* Leaving full screen: system UI and other views shown again. */
    @Override
    public void a() {
        boolean z;
        PlayVideoActivity playVideoActivity = this.activity;
        // Playlist mode is recomputed on every exit, from the playback type alone.
        if (PlayVideoActivity.getViewModel(playVideoActivity).getPlaybackType() == PlaybackType.PLAY_LIST) {
            z = true;
        } else {
            z = false;
        }
        playVideoActivity.isPlaylistMode = z;
        FullScreenContext fullScreenContext = this.activity.fullScreenHelper;
        if (fullScreenContext != null) {
            Window window = fullScreenContext.activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(256);
            for (View view : fullScreenContext.views) {
                // Each registered view is set back to VISIBLE (0) and redrawn.
                view.setVisibility(0);
                view.invalidate();
            }
        }
        // Cleared even when no helper is present.
        this.activity.isInFullScreenMode = false;
        // Only single-video playback calls b() on the album button.
        if (this.activity.getViewModel().getPlaybackType() == PlaybackType.SINGLE_VIDEO) {
            ((FloatingActionButton) this.activity.getCachedView(ViewIds.buttonAlbum)).b();
        }
    }
}
