// Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (not served):
// inflates a layout and builds its binding through the app's mapper
// androidx.databinding.DataBinderMapperImpl and the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {

  private static DataBindingComponent sDefaultComponent;
  private static List<DataBinderMapper> sMappers;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static void setDefaultComponent(DataBindingComponent bindingComponent) {
    sDefaultComponent = bindingComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  /** Inflates layoutId and returns its binding, or null when no mapper knows the layout. */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent bindingComponent) {
    boolean intoParent = parent != null && attachToParent;
    int firstAdded = intoParent ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (intoParent) {
      return bindAddedViews(bindingComponent, parent, firstAdded, layoutId);
    }
    return bind(bindingComponent, view, layoutId);
  }

  /** Sets layoutId as the activity's content and binds the view it added to the content frame. */
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindAddedViews(sDefaultComponent, content, 0, layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bindAddedViews(DataBindingComponent bindingComponent,
      ViewGroup parent, int firstAdded, int layoutId) {
    int added = parent.getChildCount() - firstAdded;
    if (added == 1) {
      return bind(bindingComponent, parent.getChildAt(firstAdded), layoutId);
    }
    View[] views = new View[added];
    for (int i = 0; i < added; i++) {
      views[i] = parent.getChildAt(firstAdded + i);
    }
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  /** The app's mapper and, transitively, its dependencies, each mapper class once. */
  private static synchronized List<DataBinderMapper> mappers() {
    if (sMappers == null) {
      DataBinderMapper appMapper;
      try {
        // In this stub the mapper is loaded by name on first use, so a missing
        // DataBinderMapperImpl fails with IllegalStateException at the first inflate; the library
        // refers to the class directly.
        appMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("androidx.databinding.DataBinderMapperImpl could not be created", e);
      }
      List<DataBinderMapper> found = new ArrayList<>();
      Set<Class<?>> seen = new HashSet<>();
      Deque<DataBinderMapper> pending = new ArrayDeque<>();
      pending.add(appMapper);
      while (!pending.isEmpty()) {
        DataBinderMapper mapper = pending.poll();
        if (seen.add(mapper.getClass())) {
          found.add(mapper);
          pending.addAll(mapper.collectDependencies());
        }
      }
      sMappers = found;
    }
    return sMappers;
  }
}
