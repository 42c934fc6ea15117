/*
 * Takes a new playlist name and asks the activity's view model to create that playlist. It hands
 * the same name to the result handler so the outcome notice can quote it.
 */
package app.playvideo.tasks;

import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistAction extends Lambda implements Function1 {
    public final PlayVideoActivity activity;

    public CreatePlaylistAction(PlayVideoActivity playVideoActivity) {
        super(1);
        this.activity = playVideoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        // The name goes both to the view model and to the handler, which formats it into its
        // message.
        this.activity.getViewModel().createPlaylist(str, new CreatePlaylistResultHandler(this, str));
    }
}
