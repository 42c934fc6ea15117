/*
 * Concrete binding for the playlist screen that keeps a dirty bit for each of its three variables
 * plus a full-refresh bit, and on each bind pass updates only the views those bits affect. Setters
 * store a value, set its bit, notify property listeners and request a rebind. executeBindings
 * snapshots and clears the bits under the lock, then sets the recycler adapters or the button
 * listener. The fragment is read only when the create button is clicked, so setting it changes no
 * view.
 */
package app.binding.video;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.OnClickCallback;
import app.ui.playlist.PlayListAdapter;
import app.ui.video.VideoAdapter;

import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.playlist.PlayListFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PlayListFragmentBindingImpl extends PlayListFragmentBinding implements OnClickCallback.Listener {

  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Slots 4 to 9 are found by view id; slots 0 to 3 come from binding tags in the layout.
    sViewIds.put(R.id.nestedContentScrollView, 4);
    sViewIds.put(R.id.groupVideoPlayedRecently, 5);
    sViewIds.put(R.id.tvVideoPlayedRecently, 6);
    sViewIds.put(R.id.groupPlayLists, 7);
    sViewIds.put(R.id.tvPlaylistLabel, 8);
    sViewIds.put(R.id.showEmptyListNotification, 9);
  }

  /**
   * Bits are 0x1 playlist adapter, 0x2 fragment, 0x4 recent adapter and 0x8 full refresh; all bits
   * stay set until the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1;

  @Nullable
  public final FrameLayout rootLayout;

  public final View.OnClickListener onShowEmptyClick;
  public PlayListFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewIds));
  }

  // bindings are mapped once and handed over to the real constructor
  private PlayListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[3]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[1]
        , (NestedScrollView) bindings[4]
        , (MaterialCardView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
    );

    this.btnCreatePlaylist.setTag(null);
    this.playlistRecycler.setTag(null);
    this.recentRecycler.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    onShowEmptyClick = new OnClickCallback(this, 1);

    invalidateAll();
  }

  @Override
  public final void onItemClick(int flag, View item){
    // Only id 1, the id given to the create-button callback, is handled; any other flag does
    // nothing.
    switch(flag) {
      case 1: {
        // localize variables for thread safety
        // Fragment
        PlayListFragment fragment = mFragment;
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // Fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, the click is dropped silently.
        if (fragmentJavaLangObjectNull) {



          fragment.addNewPlaylist();
        }
        break;
      }
    }
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;

    synchronized (this) {
      // Reading and zeroing under one lock means a setter that runs during this pass sets fresh
      // bits and causes another pass, so its change is not lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final PlayListAdapter PlaylistAdapter = this.mPlaylistAdapter;
    final VideoAdapter RecentAdapter = this.mRecentAdapter;

    // 0x9 is the playlist-adapter bit or full refresh. For example, after setRecentAdapter alone
    // the flags are 0x4; 0x4 & 0x9 is 0 and 0x4 & 0xc is 4, so only the recent list gets a new
    // adapter.
    if ((dirtyFlags & 0x9L) != 0) {

      this.playlistRecycler.setAdapter(PlaylistAdapter);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.recentRecycler.setAdapter(RecentAdapter);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The listener object never changes, so it is attached only on a full refresh.
      this.btnCreatePlaylist.setOnClickListener(this.onShowEmptyClick);
    }
  }
  public void setPlaylistAdapter(@Nullable PlayListAdapter PlaylistAdapter) {
    this.mPlaylistAdapter = PlaylistAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public void setRecentAdapter(@Nullable VideoAdapter RecentAdapter) {
    this.mRecentAdapter = RecentAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  public void setFragment(@Nullable PlayListFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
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
      // Sets the flags rather than ORing into them, so any pending single-variable bits are folded
      // into the full refresh, which 0x9, 0xc and 0x8 all include.
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

}
