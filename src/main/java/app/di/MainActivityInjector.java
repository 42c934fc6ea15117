package app.di;

import com.brataro.itv.ui.mainActivity.MainActivity;

/**
 * MainSubcomponentImpl implements this interface, and MainSubcomponentBuilder implements its
 * nested factory.
 */
public interface MainActivityInjector extends i.b.a<MainActivity> {

    interface MainActivityInjectorFactory extends i.b.a.a_2<MainActivity> {

    }

}
