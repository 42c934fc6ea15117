/*
 * Each get() first asks loggingInterceptorProvider for an interceptor, then passes it to
 * module.provideOkHttpClient. No client is cached here, so each call builds a new one.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client, with the logging interceptor, through the module.
 */
public final class OkHttpClientProvider implements dagger.internal.Factory<OkHttpClient> {
    public final AppModule module;
    public final javax.inject.Provider<Interceptor> loggingInterceptorProvider;

    public OkHttpClientProvider(AppModule module, javax.inject.Provider<Interceptor> loggingInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return module.provideOkHttpClient(loggingInterceptorProvider.get());
    }
}
