package app.ui.results;

import com.brataro.itv.data.Repository;

public final class SearchVideoViewModelFactory implements i.c.c {
    public final k.a.a<Repository> repositoryProvider;
    
    public SearchVideoViewModelFactory(final k.a.a<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    
    @Override
    public final SearchVideoViewModel get() {
        // Every call builds a new view model and asks the provider for a repository again.
        return new SearchVideoViewModel(this.repositoryProvider.get());
    }
}
