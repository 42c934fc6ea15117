/*
 * Connects the injection graph to the play-video screen. The provider is kept rather than a
 * Repository, so whether each get() shares one repository or gets a new one depends on how that
 * provider is bound.
 */
package app.playvideo.tasks;

import com.brataro.itv.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PlayVideoViewModel with whatever repository the provider
 * returns at that moment.
 */
public final class PlayVideoViewModelFactory implements Factory {
    public final Provider<Repository> repositoryProvider;

    public PlayVideoViewModelFactory(Provider<Repository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public Object get() {
        return new PlayVideoViewModel(this.repositoryProvider.get());
    }
}
