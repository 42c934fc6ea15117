/*
 * Raw Provider that returns a new PlayVideoPlayListInjectorFactory on every get(), each created as
 * an inner object of the held PlayVideoActivity subcomponent.
 */
package app.di;

public class PlayVideoPlayListFactoryProvider implements javax.inject.Provider {

    public final AppComponentImpl.PlayVideoSubcomponentImpl subcomponent;

    public PlayVideoPlayListFactoryProvider(AppComponentImpl.PlayVideoSubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        return subcomponent.new PlayVideoPlayListInjectorFactory(null);
    }
}
