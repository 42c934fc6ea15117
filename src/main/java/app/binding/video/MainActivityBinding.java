/*
 * Binding for a layout that holds a coordinator layout and a bottom navigation view, with no bound
 * variables or expressions. The constructor maps two view slots, passes the navigation view to
 * NavigationBinding, tags the root with this binding and marks everything dirty. executeBindings
 * then only clears the flags.
 */
package app.binding.video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brataro.itv.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityBinding extends NavigationBinding {

  public static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // The navigation view is found by id into slot 1; slot 0, the coordinator layout, comes from
    // the layout's own binding tag.
    sViewIds.put(R.id.bottom_nav_view, 1);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with the single
   * full-refresh bit 0x4.
   */
  public long mDirtyFlags = -1;

  @Nullable
  public final CoordinatorLayout coordinatorLayout;

  public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewIds));
  }

  // bindings are mapped once and handed over to the real constructor
  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (BottomNavigationView) bindings[1]);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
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
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
