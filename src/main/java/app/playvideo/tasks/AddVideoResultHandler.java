/*
 * Receives the boolean result of adding a video to a playlist and writes a success or failure line
 * to the activity log. It reaches the activity through the add action that created it and that
 * action's chooser.
 */
package app.playvideo.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddVideoResultHandler extends Lambda implements Function1 {
    public final AddVideoToPlaylistAction this$0;

    public AddVideoResultHandler(AddVideoToPlaylistAction addVideoToPlaylistAction) {
        super(1);
        this.this$0 = addVideoToPlaylistAction;
    }

    /* Logs whether the video was added to the playlist. */
    @Override
    public Object invoke(Object success) {
        // The argument must be a Boolean, because a null or any other type fails at this cast or
        // unboxing.
        if (((Boolean) success).booleanValue()) {
            this.this$0.this$0.activity.log("Add video to playlist success");
        } else {
            this.this$0.this$0.activity.log("Fail to Add video to playlist");
        }
        return Unit.INSTANCE;
    }
}
