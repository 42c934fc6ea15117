/*
 * Raw Provider that returns a new MainSearchVideoInjectorFactory on every get(), each an inner
 * object of the held MainActivity subcomponent.
 */
package app.di;

public class MainSearchVideoFactoryProvider implements javax.inject.Provider {

    public final AppComponentImpl.MainSubcomponentImpl subcomponent;

    public MainSearchVideoFactoryProvider(AppComponentImpl.MainSubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new MainSearchVideoInjectorFactory(null);
    }
}
