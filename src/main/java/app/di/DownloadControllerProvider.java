/*
 * Each get() asks applicationProvider for the Application and hands it to
 * module.provideDownloadImageController. Nothing is cached here, so each call makes a new
 * DownloadImageController, and any sharing of one instance has to happen outside this class.
 */
package app.di;

import android.app.Application;

import com.brataro.itv.data.network.networkController.volley.DownloadImageController;

/**
 * Builds the image download controller for the application through the module.
 */
public final class DownloadControllerProvider implements dagger.internal.Factory<DownloadImageController> {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public DownloadControllerProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DownloadImageController get() {
        return module.provideDownloadImageController(applicationProvider.get());
    }
}
