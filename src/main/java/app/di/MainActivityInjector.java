/*
 * Typed AndroidInjector for MainActivity; its nested factory is implemented by
 * MainSubcomponentBuilder.
 */
package app.di;

import com.brataro.itv.ui.mainActivity.MainActivity;

public interface MainActivityInjector extends dagger.android.AndroidInjector<MainActivity> {

    interface MainActivityInjectorFactory extends dagger.android.AndroidInjector.Factory<MainActivity> {

    }

}
