/*
 * Each get() calls module.provideLoggingInterceptor and keeps nothing, so every call returns a new
 * interceptor. No other provider is needed.
 */
package app.di;

import okhttp3.Interceptor;

/**
 * Builds the HTTP logging interceptor through the module.
 */
public final class LoggingInterceptorProvider implements dagger.internal.Factory<Interceptor> {
    public final AppModule module;

    public LoggingInterceptorProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return module.provideLoggingInterceptor();
    }
}
