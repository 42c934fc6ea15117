/*
 * Each get() asks applicationProvider for the Application and passes it to module.provideDatabase.
 * This factory keeps no instance, so every call builds a new AppDatabase through Room.
 */
package app.di;

import android.app.Application;

import com.brataro.itv.data.storage.AppDatabase;

/**
 * Builds the Room database for the application through the module.
 */
public final class DatabaseProvider implements dagger.internal.Factory<AppDatabase> {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public DatabaseProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        return module.provideDatabase(applicationProvider.get());
    }
}
