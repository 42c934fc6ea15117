/*
 * Receives the list of playlist names and either opens a single-selection dialog to pick one or,
 * when the list is null or empty, runs the fallback. The dialog is built with the activity's
 * fragment manager. It gets the names, an OK label from the application's resources and an
 * AddVideoToPlaylistAction as its selection callback. The dialog is then handed to the $showDialog
 * function instead of being shown here.
 */
package app.playvideo.tasks;

import com.brataro.mydialog.MySingleSelectionDialog;
import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistChooserAction extends Lambda implements Function1 {
    public final PlayVideoActivity activity;
    /**
     * Receives the built dialog, and displaying it is left to this function.
     */
    public final Function1 $showDialog;
    public final Function0 $fallback;

    public PlaylistChooserAction(PlayVideoActivity playVideoActivity, Function1 function1, Function0 function0) {
        super(1);
        this.activity = playVideoActivity;
        this.$showDialog = function1;
        this.$fallback = function0;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String[]) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String[] strArr) {
        // "^ true" negates the emptiness test, so only a non-null array with at least one name
        // opens the dialog, while null or an empty array goes to $fallback.
        if ((strArr == null || strArr.length == 0) ^ true) {
            MySingleSelectionDialog playlistChooserDialog = new MySingleSelectionDialog(this.activity.getSupportFragmentManager(), R.style.MyDialog);
            // The OK label is read through the application instance, not the activity.
            MyApplication myApplication = MyApplication.Companion.getInstance();
            String string = myApplication.getString(R.string.label_ok_button);
            playlistChooserDialog.playlists = strArr;
            AddVideoToPlaylistAction addVideoToPlaylistAction = new AddVideoToPlaylistAction(this, strArr);
            // Selecting a name in the dialog calls this action with that name.
            playlistChooserDialog.onPlaylistSelected = addVideoToPlaylistAction;
            playlistChooserDialog.okButtonLabel = string;
            this.$showDialog.invoke(playlistChooserDialog);
        } else {
            this.$fallback.invoke();
        }
    }
}
