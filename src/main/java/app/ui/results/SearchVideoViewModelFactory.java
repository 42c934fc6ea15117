/*
 * Dagger factory that creates a new SearchVideoViewModel on each get call, asking the provider for
 * the Repository at that time.
 */
package app.ui.results;

import com.brataro.itv.data.Repository;

public final class SearchVideoViewModelFactory implements dagger.internal.Factory<SearchVideoViewModel> {
    public final javax.inject.Provider<Repository> repositoryProvider;
    
    public SearchVideoViewModelFactory(final javax.inject.Provider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    
    @Override
    public final SearchVideoViewModel get() {
        return new SearchVideoViewModel(this.repositoryProvider.get());
    }
}
