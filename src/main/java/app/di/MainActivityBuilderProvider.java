/*
 * The builder is an inner class of AppComponentImpl, so get() creates it through the held
 * component with component.new. This provider keeps no other state and caches nothing.
 */
package app.di;

/**
 * Provides MainActivity's injector builder: each get() returns a new builder bound to this
 * component. AppComponentImpl also uses this type as a constructor marker, always passed null.
 */
public final class MainActivityBuilderProvider implements javax.inject.Provider<MainActivityInjector.MainActivityInjectorFactory> {

    public final AppComponentImpl component;

    public MainActivityBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public MainActivityInjector.MainActivityInjectorFactory get() {
        return component.new MainSubcomponentBuilder(null);
    }
}
