/*
 * Concrete binding for the search screen that sets the results adapter on the recycler and sends
 * floating action button taps to the fragment's playAll. Setters set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits under the lock, then applies only the
 * adapter or listener whose bits are set.
 */
package app.binding.video;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.OnClickCallback;
import app.ui.video.VideoAdapter;

import com.brataro.itv.R;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SearchFragmentBindingImpl extends SearchFragmentBinding implements OnClickCallback.Listener {

  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Slots 3 and 4, the search bar and the progress bar, come by id; slots 0 to 2, the frame,
    // recycler and button, come from layout binding tags.
    sViewIds.put(R.id.search_bar, 3);
    sViewIds.put(R.id.myProgressBar, 4);
  }

  /**
   * Bits are 0x1 adapter, 0x2 fragment and 0x4 full refresh; all stay set until the constructor's
   * invalidateAll.
   */
  public long mDirtyFlags = -1;

  @Nullable
  public final FloatingActionButton fab;

  @Nullable
  public final FrameLayout frameLayout;

  public final View.OnClickListener onFabClick;
  public SearchFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewIds));
  }

  // bindings are mapped once and handed over to the real constructor
  private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ContentLoadingProgressBar) bindings[4]
        , (SearchView) bindings[3]
    );

    this.recyclerView.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.fab = (FloatingActionButton) bindings[2];
    this.fab.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    onFabClick = new OnClickCallback(this, 1);

    invalidateAll();
  }

  @Override
  public final void onItemClick(int flag, View item){
    // Only case 1, the id of the button callback, is handled; with no fragment set, the tap is
    // dropped.
    switch(flag) {
      case 1: {
        // localize variables for thread safety
        // Fragment
        SearchVideoFragment fragment = mFragment;
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // Fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



          fragment.playAll();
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
      // Clearing while holding the lock means a setter that runs mid-pass sets new bits and
      // triggers another pass.
      this.mDirtyFlags = 0;
    }
    final VideoAdapter Adapter = this.mAdapter;

    // 0x5 is the adapter bit or full refresh. A fragment-only change (0x2) updates no view,
    // because the fragment is read at tap time.
    if ((dirtyFlags & 0x5L) != 0) {

      this.recyclerView.setAdapter(Adapter);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.fab.setOnClickListener(this.onFabClick);
    }
  }
  public void setAdapter(@Nullable VideoAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setFragment(@Nullable SearchVideoFragment Fragment) {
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
      // Replaces pending bits with 0x4, which both checks in executeBindings include.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
