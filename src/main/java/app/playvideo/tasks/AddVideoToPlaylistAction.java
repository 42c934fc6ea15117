/*
 * Takes the playlist name picked in the chooser dialog and asks the activity's view model to add
 * the current video to it. It passes a handler that logs the outcome.
 */
package app.playvideo.tasks;

import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddVideoToPlaylistAction extends Lambda implements Function1 {
    public final PlaylistChooserAction this$0;

    public AddVideoToPlaylistAction(PlaylistChooserAction playlistChooserAction, String[] strArr) {
        super(1);
        this.this$0 = playlistChooserAction;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument to String, so the caller must pass a playlist
        // name, and it always returns Unit.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        this.this$0.activity.getViewModel().addVideoToPlaylist(str, new AddVideoResultHandler(this));
    }
}
