// Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served): picks
// the binding class for an inflated layout; the app's mappers extend it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

  /** The binding for a layout inflated into one root view, or null when the layout is unknown. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

  /** The binding for a layout (a merge) inflated into several views, or null when unknown. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

  /** The layout id named by a root tag such as "layout/activity_main_0", or 0 when unknown. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** Mappers of the libraries this one builds on; DataBindingUtil asks them too. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
