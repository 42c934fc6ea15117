package app.ui.main;

import android.app.Application;

public final class MainViewModelFactory implements i.c.c {
    public final k.a.a<Application> applicationProvider;

    @Override
    public MainViewModel get() {
        // Builds a new view model on every get() call.
        return new MainViewModel((applicationProvider.get()));
    }

    public MainViewModelFactory(k.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
