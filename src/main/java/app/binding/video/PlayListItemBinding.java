/*
 * Abstract binding for one playlist row that keeps its title text view, plus the playlist and
 * click handler that the concrete subclass binds.
 */
package app.binding.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.data.PlayList;

import app.ui.playlist.PlaylistClickListener;

public abstract class PlayListItemBinding extends ViewDataBinding {

  public PlayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView imagePlaylistCover, LinearLayoutCompat linearLayoutCompat, TextView tvTitle) {
    // The cover image and the inner layout are accepted, but only the title view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = tvTitle;
  }
  public final TextView titleText;
  /**
   * Set through the subclass setters; both may be null.
   */
  public PlayList mPlayList;
  public PlaylistClickListener mHandler;
  public abstract void setPlayList(@Nullable com.brataro.itv.data.PlayList PlayList);
  public abstract void setHandler(@Nullable PlaylistClickListener Handler);

}
