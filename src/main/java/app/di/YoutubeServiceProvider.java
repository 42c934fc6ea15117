/*
 * Each get() takes a Retrofit from retrofitProvider and calls module.provideYoutubeService, which
 * first stores both API keys on the service's companion. Every call therefore rewrites those keys
 * as well as creating a new service proxy.
 */
package app.di;

import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeAPIDataAccessService;

import retrofit2.Retrofit;

/**
 * Builds the YouTube service from Retrofit through the module.
 */
public final class YoutubeServiceProvider implements dagger.internal.Factory<YoutubeAPIDataAccessService> {
    public final AppModule module;
    public final javax.inject.Provider<Retrofit> retrofitProvider;

    public YoutubeServiceProvider(AppModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public YoutubeAPIDataAccessService get() {
        return module.provideYoutubeService(retrofitProvider.get());
    }
}
