/*
 * Raw Provider that returns a new PlayVideoSearchVideoInjectorFactory on every get(), each created
 * as an inner object of the held PlayVideoActivity subcomponent.
 */
package app.di;

public class PlayVideoSearchFactoryProvider implements javax.inject.Provider {

    public final AppComponentImpl.PlayVideoSubcomponentImpl subcomponent;

    public PlayVideoSearchFactoryProvider(AppComponentImpl.PlayVideoSubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new PlayVideoSearchVideoInjectorFactory(null);
    }
}
