/*
 * Dagger factory that builds a new MainViewModel on every get call, passing the Application taken
 * from the injected provider.
 */
package app.ui.main;

import android.app.Application;

public final class MainViewModelFactory implements dagger.internal.Factory<MainViewModel> {
    public final javax.inject.Provider<Application> applicationProvider;

    @Override
    public MainViewModel get() {
        return new MainViewModel((applicationProvider.get()));
    }

    public MainViewModelFactory(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
