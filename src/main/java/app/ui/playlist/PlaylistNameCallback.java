/*
 * Receives a playlist name and asks the fragment's view model to create a playlist with it,
 * passing a CreatePlaylistCallback that reports the result.
 */
package app.ui.playlist;

import android.content.Context;

import com.brataro.itv.ui.youtube.playlist.PlayListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PlaylistNameCallback extends Lambda<Unit> implements Function1<String, Unit> {

  public final Context context;
  public final PlayListFragment fragment;
  /**
   * Kotlin Ref holder whose element CreatePlaylistCallback later reads as the dialog to dismiss,
   * so it can be filled after this object is built.
   */
  public final Ref.ObjectRef dialogRef;

  public PlaylistNameCallback(Context context, PlayListFragment fragment, Ref.ObjectRef dialogRef) {
    super(1);
    this.context = context;
    this.fragment = fragment;
    this.dialogRef = dialogRef;
  }

  @Override
  public Unit invoke(String name) {

    String playlistTitle = (String) name;
    CreatePlaylistCallback callback = new CreatePlaylistCallback(PlaylistNameCallback.this, playlistTitle);
    this.fragment.getMViewModel().createPlaylist$app_release(playlistTitle, callback);
    return Unit.INSTANCE;
  }
}
