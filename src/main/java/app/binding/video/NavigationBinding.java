/*
 * Abstract base that passes the component, the root and the observable field count on to
 * ViewDataBinding; the bottom navigation view argument is not kept.
 */
package app.binding.video;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavigationBinding extends ViewDataBinding {

  public NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
