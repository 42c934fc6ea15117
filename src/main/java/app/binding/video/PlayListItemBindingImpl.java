/*
 * Concrete binding for a playlist row: the playlist's title fills the text view, and a tap on the
 * card reports the playlist's room id and title to the handler. Setters set a dirty bit and
 * request a rebind. executeBindings reads the title only when the playlist or a full refresh is
 * pending, and attaches the click listener only on a full refresh.
 */
package app.binding.video;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.R;
import com.brataro.itv.data.PlayList;
import com.google.android.material.card.MaterialCardView;

import app.ui.click.OnClickCallback;
import app.ui.playlist.PlayListAdapter;
import app.ui.playlist.PlaylistClickListener;

public class PlayListItemBindingImpl extends PlayListItemBinding implements OnClickCallback.Listener {

  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Slots 2 and 3 are found by id; slots 0 and 1, the card and the title, come from layout
    // binding tags.
    sViewIds.put(R.id.parent_layout_playlist, 2);
    sViewIds.put(R.id.image_playlist, 3);
  }

  /**
   * Bits are 0x1 playlist, 0x2 handler and 0x4 full refresh.
   */
  public long mDirtyFlags = -1;

  @Nullable
  public final MaterialCardView cardView;

  public final View.OnClickListener onItemClick;
  public PlayListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewIds));
  }

  // bindings are mapped once and handed over to the real constructor
  private PlayListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (NetworkImageView) bindings[3]
        , (LinearLayoutCompat) bindings[2]
        , (TextView) bindings[1]
    );

    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.titleText.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    onItemClick = new OnClickCallback(this, 1);

    invalidateAll();
  }

  @Override
  public final void onItemClick(int flag, View item){
    switch(flag) {
      case 1: {
        // localize variables for thread safety
        // PlayList
        PlayList playList = mPlayList;
        // Handler
        PlaylistClickListener handler = mHandler;
        // Handler != null
        boolean handlerJavaLangObjectNull = false;
        // Handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // A tap does nothing until both the handler and the playlist are set. The handler is cast
        // to PlayListAdapter, so it must be one.
        if (handlerJavaLangObjectNull && playList != null) {


          // Handler.notifyUserClick(PlayList.getRoomId(), PlayList.getTitle())
          ((PlayListAdapter) handler).notifyUserClick(playList.getRoomId(), playList.getTitle());
        }
        break;
      }
    }
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;

    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final PlayList PlayList = this.mPlayList;
    java.lang.String playListTitle = null;

    // 0x5 is the playlist bit or full refresh; a handler-only change (0x2) skips the title
    // entirely.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null playlist leaves the title null, so the text view is given null text instead of
        // keeping the previous title.
        if (PlayList != null) {
          // read PlayList.title
          playListTitle = PlayList.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener object is fixed, so it is attached once per full refresh.
      this.cardView.setOnClickListener(this.onItemClick);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, playListTitle);
    }
  }
  public void setPlayList(@Nullable PlayList PlayList) {
    this.mPlayList = PlayList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setHandler(@Nullable PlaylistClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites pending bits with the full-refresh bit, which both checks in executeBindings
      // include.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
