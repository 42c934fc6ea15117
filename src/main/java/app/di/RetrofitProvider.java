/*
 * Each get() takes a client from okHttpClientProvider and passes it to module.provideRetrofit,
 * which also reads the base URL setting. The result is not cached, so each call builds a new
 * Retrofit.
 */
package app.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance on the OkHttp client through the module.
 */
public final class RetrofitProvider implements dagger.internal.Factory<Retrofit> {
    public final AppModule module;
    public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(AppModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return module.provideRetrofit(okHttpClientProvider.get());
    }
}
