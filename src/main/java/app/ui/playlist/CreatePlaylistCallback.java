/*
 * Handles the Boolean result of creating a playlist. On success it asks the fragment's view model
 * to reload the playlists. On failure it shows a snackbar with the title formatted into the
 * failure message. In both cases it then dismisses the input dialog held in the outer
 * PlaylistNameCallback's shared reference.
 */
package app.ui.playlist;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.inputdialog.MyInputTextDialog;

import com.brataro.itv.ui.youtube.playlist.PlayListFragment;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreatePlaylistCallback extends Lambda implements Function1 {
  public final String playlistTitle;

  public CreatePlaylistCallback(PlaylistNameCallback outerClass, String playlistTitle) {

    super(1);
    this.outer = outerClass;
    this.playlistTitle = playlistTitle;
  }


  public final PlaylistNameCallback outer;

  @Override
  public Object invoke(Object succeeded) {

    if ((Boolean) succeeded) {
      this.outer.fragment.getMViewModel().loadPlayLists(true);
    } else {
      View viewRoot = this.outer.fragment.getView();
      if (viewRoot != null) {

        String message = String.format(outer.context.getString(com.brataro.itv.R.string.notice_create_playlist_fail), playlistTitle);

        Snackbar snackbar = Snackbar.make(viewRoot, (CharSequence) message, Snackbar.LENGTH_SHORT);

        snackbar.show();
        snackbar.show();
      }
    }

    // Dismissal runs after either branch. The reference's element may still be null, so it is
    // checked before dismiss().
    DialogFragment dialog = (MyInputTextDialog) this.outer.dialogRef.element;
    if (dialog != null) {
      dialog.dismiss();
    }

    return Unit.INSTANCE;
  }
}
