/*
 * Handles the boolean outcome of creating a playlist. It finds the first child of the activity's
 * content view, shows a short Snackbar with a success or failure message formatted with the
 * playlist name, and then dismisses the name-input dialog if one is held. If the content view is
 * not a ViewGroup or has no child, nothing is shown and the dialog stays open. Only on success
 * does it also clear the activity's search-result flag.
 */
package app.playvideo.tasks;

import android.view.View;
import android.view.ViewGroup;

import com.brataro.itv.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistResultHandler extends Lambda implements Function1 {
    /**
     * The name that was passed to createPlaylist, used only to fill the message pattern.
     */
    public final String $playlistName;
    public final CreatePlaylistAction this$0;

    public CreatePlaylistResultHandler(CreatePlaylistAction createPlaylistAction, String str) {
        super(1);
        this.this$0 = createPlaylistAction;
        this.$playlistName = str;
    }

    /* Shows whether the playlist could be created and closes the name dialog. */
    @Override
    public Object invoke(Object success) {
        String message;
        boolean booleanValue = ((Boolean) success).booleanValue();
        // The Snackbar is anchored to the first child of the content frame, so a missing or
        // non-ViewGroup content view leaves childAt null.
        View findViewById = this.this$0.activity.findViewById(android.R.id.content);
        if (!(findViewById instanceof ViewGroup)) {
            findViewById = null;
        }
        ViewGroup viewGroup = (ViewGroup) findViewById;
        View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
        if (childAt != null) {
            if (booleanValue) {
                String string = this.this$0.activity.getString(R.string.notice_create_playlist_success);
                Object[] objArr = {this.$playlistName};
                // The string resource acts as a format pattern with the name as its only argument,
                // so a pattern "Created %s" with the name Rock gives "Created Rock".
                message = String.format(string, Arrays.copyOf(objArr, objArr.length));
                Snackbar snackbar = Snackbar.make(childAt, message, -1);
                snackbar.show();
                snackbar.show();
                // Only a successful create leaves search-result mode, and a failed one keeps the
                // flag as it was.
                this.this$0.activity.isSearchResultMode = false;
            } else {
                String string2 = this.this$0.activity.getString(R.string.notice_create_playlist_fail);
                Object[] objArr2 = {this.$playlistName};
                message = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
                Snackbar snackbar = Snackbar.make(childAt, message, -1);
                snackbar.show();
                snackbar.show();
            }
            // Dismissal sits inside the childAt check, so without an anchor view the dialog is not
            // closed.
            androidx.fragment.app.DialogFragment dialog = this.this$0.activity.myInputNewPlaylistNameDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
