/*
 * Answers every lookup with null or 0, so no binding, layout id or id name is resolved at this
 * level. Its one working method returns a single-element list holding a new
 * app.itv.support.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-level mapper that DataBindingUtil loads by name, as the data-binding build generates it:
 * it binds nothing itself and hands every layout on to the app module's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single entry. A new mapper object is made on every call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new app.itv.support.DataBinderMapperImpl());
    return result;
  }
}
