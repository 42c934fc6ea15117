/*
 * Turns a Boolean delete result into a short snackbar on the activity's content frame, using the
 * success or failure string with the title inserted. Both branches find the content frame's first
 * child the same way and show nothing when it is absent, so only the string resource differs
 * between them. Because it reads views and shows a snackbar, invoke must run on the main thread.
 */
package app.playvideo.tasks;

import android.view.View;
import android.view.ViewGroup;

import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that receives the outcome of a delete request. It keeps the activity and the title so
 * the notice can name the video.
 */
public final class DeleteVideoNoticeHandler extends Lambda implements Function1 {
    /**
     * Passed as the one format argument. With a %s placeholder, a null title prints as the text
     * null.
     */
    public final String $videoTitle;
    public final PlayVideoActivity $this_diff;

    public DeleteVideoNoticeHandler(PlayVideoActivity playVideoActivity, String str) {
        // super(1) gives the Kotlin Lambda base an arity of one, matching the single result
        // argument.
        super(1);
        this.$this_diff = playVideoActivity;
        this.$videoTitle = str;
    }

    /* Shows whether the video could be deleted. */
    @Override
    public Object invoke(Object success) {
        String message;
        View childAt;
        // The result arrives boxed, so a null value throws on unboxing.
        if (((Boolean) success).booleanValue()) {
            View findViewById = this.$this_diff.findViewById(android.R.id.content);
            // A content view that is not a ViewGroup counts as missing and leads to the early
            // return below.
            if (!(findViewById instanceof ViewGroup)) {
                findViewById = null;
            }
            ViewGroup viewGroup = (ViewGroup) findViewById;
            // The snackbar is anchored to the first child of the content frame. If there is no
            // such child, nothing is shown and no error is raised.
            childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
            if (childAt == null) {
                return Unit.INSTANCE;
            }
            String string = this.$this_diff.getString(R.string.notice_delete_video_successfully);
            // Arrays.copyOf passes a copy of this one-element array as the varargs.
            Object[] objArr = {this.$videoTitle};
            // The title fills the string's format placeholder.
            message = String.format(string, Arrays.copyOf(objArr, objArr.length));
        } else {
            View findViewById2 = this.$this_diff.findViewById(android.R.id.content);
            if (!(findViewById2 instanceof ViewGroup)) {
                findViewById2 = null;
            }
            ViewGroup viewGroup2 = (ViewGroup) findViewById2;
            childAt = viewGroup2 != null ? viewGroup2.getChildAt(0) : null;
            if (childAt == null) {
                return Unit.INSTANCE;
            }
            String string2 = this.$this_diff.getString(R.string.notice_delete_video_unsuccessfully);
            Object[] objArr2 = {this.$videoTitle};
            message = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
        }
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(childAt, message, -1);
        snackbar.show();
        snackbar.show();
        // Unit.INSTANCE is the value that a (Boolean) -> Unit caller expects back.
        return Unit.INSTANCE;
    }
}
