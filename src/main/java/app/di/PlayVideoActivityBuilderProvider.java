/*
 * The builder is created through the held component with component.new, since it is an inner class
 * of AppComponentImpl. null is its only constructor argument.
 */
package app.di;

/**
 * Provides PlayVideoActivity's injector builder: each get() returns a new builder bound to this
 * component.
 */
public final class PlayVideoActivityBuilderProvider implements javax.inject.Provider<PlayVideoActivityInjector.PlayVideoActivityInjectorFactory> {

    public final AppComponentImpl component;

    public PlayVideoActivityBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public PlayVideoActivityInjector.PlayVideoActivityInjectorFactory get() {
        return component.new PlayVideoSubcomponentBuilder(null);
    }
}
