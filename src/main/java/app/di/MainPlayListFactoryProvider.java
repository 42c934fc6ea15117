/*
 * Raw Provider that returns a new MainPlayListInjectorFactory on every get(), each an inner object
 * of the held MainActivity subcomponent.
 */
package app.di;

public class MainPlayListFactoryProvider implements javax.inject.Provider {


    public final AppComponentImpl.MainSubcomponentImpl subcomponent;

    public MainPlayListFactoryProvider(AppComponentImpl.MainSubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new MainPlayListInjectorFactory(null);
    }
}
