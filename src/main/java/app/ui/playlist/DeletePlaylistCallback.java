/*
 * Reacts to the outcome of deleting a playlist. Success needs no action here, while failure
 * reloads the playlists from the view model and shows a short snackbar with the title formatted
 * into the failure message.
 */
package app.ui.playlist;

import android.view.View;

import com.brataro.itv.ui.youtube.playlist.PlayListFragment;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeletePlaylistCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

  public final PlayListFragment fragment;
  public final String playlistTitle;


  public DeletePlaylistCallback(PlayListFragment fragment, String playlistTitle) {
    super(1);
    this.fragment = fragment;
    this.playlistTitle = playlistTitle;
  }


  @Override
  public Unit invoke(Boolean deleteSucceeded) {

    if (!(Boolean) deleteSucceeded) {
      fragment.getMViewModel().loadPlayLists(true);
      View viewRoot = fragment.getView();
      // Without a view there is nothing to anchor the snackbar to, so it is skipped.
      if (viewRoot != null) {

        String message = String.format(fragment.getString(com.brataro.itv.R.string.notice_delete_unsuccessfully), playlistTitle);

        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(viewRoot, (CharSequence) message, -1);
        snackbar.show();
      }
    }

    return Unit.INSTANCE;
  }
}
