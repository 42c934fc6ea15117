// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (not served): the
// base of the app's binding classes. It finds the bound views, watches the observables a binding
// registers and runs pending bindings on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

  private final View mRoot;
  private final FieldListener[] mLocalFields;
  private Handler mMainHandler;
  private boolean mRebindPosted;
  private final Runnable mRebind = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mRebindPosted = false;
      }
      // Runs even when the root is detached from its window in this stub; the library waits for
      // the root to be attached again.
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFields = new FieldListener[localFieldCount];
  }

  /** The outermost view of the bound layout. */
  public View getRoot() {
    return mRoot;
  }

  /** Writes the changed variables into the views. */
  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  /** Marks every variable changed and requests a rebind. */
  public abstract void invalidateAll();

  /** Told when the observable registered under localFieldId changes; true asks for a rebind. */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Runs the pending bindings now, on the calling thread. */
  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Schedules one pass of executePendingBindings on the main thread; repeated requests share it. */
  protected void requestRebind() {
    synchronized (this) {
      if (mRebindPosted) {
        return;
      }
      mRebindPosted = true;
      if (mMainHandler == null) {
        mMainHandler = new Handler(Looper.getMainLooper());
      }
    }
    // A main-thread Handler post here; the library schedules the rebind as a Choreographer frame
    // callback.
    mMainHandler.post(mRebind);
  }

  /**
   * Points local field localFieldId at observable: the callback on the former one is removed and
   * changes of the new one reach onFieldChange. Returns whether the registration changed.
   */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    FieldListener current = mLocalFields[localFieldId];
    if (current != null) {
      if (current.observable == observable) {
        return false;
      }
      current.observable.removeOnPropertyChangedCallback(current);
      mLocalFields[localFieldId] = null;
    }
    if (observable != null) {
      FieldListener listener = new FieldListener(localFieldId, observable);
      mLocalFields[localFieldId] = listener;
      observable.addOnPropertyChangedCallback(listener);
    }
    return current != null || observable != null;
  }

  /**
   * Finds the bound views under root: the root tagged "layout/name_N" goes to slot N, a view tagged
   * "binding_N" to slot N, and an untagged view whose id is a key of viewsWithIds to that key's slot.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapView(root, true, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapView(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    int slot = -1;
    if (tag instanceof String) {
      String text = (String) tag;
      if (isRoot && text.startsWith("layout/")) {
        slot = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
      } else if (text.startsWith("binding_")) {
        slot = Integer.parseInt(text.substring("binding_".length()));
      }
    } else if (tag == null && viewsWithIds != null && view.getId() != View.NO_ID) {
      slot = viewsWithIds.get(view.getId(), -1);
    }
    if (slot >= 0 && bindings[slot] == null) {
      bindings[slot] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapView(group.getChildAt(i), false, bindings, viewsWithIds);
      }
    }
  }

  /** The callback kept on one registered observable. */
  private final class FieldListener extends Observable.OnPropertyChangedCallback {
    final int localFieldId;
    final Observable observable;

    FieldListener(int localFieldId, Observable observable) {
      this.localFieldId = localFieldId;
      this.observable = observable;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      if (onFieldChange(localFieldId, sender, propertyId)) {
        requestRebind();
      }
    }
  }
}
