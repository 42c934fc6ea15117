package app.ui.results;

import com.brataro.itv.data.RepositoryContract;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import h.p.g0;

public final class NetworkErrorObserver<T> implements g0 {
    public final SearchVideoFragment fragment;
    
    public NetworkErrorObserver(final SearchVideoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void a(final Object value) {
        final RepositoryContract.NetworkError networkError = (RepositoryContract.NetworkError) value;
        // Set backup mode first, because while it is on, the view model's setSearchMode re-emits
        // even an unchanged mode.
        SearchVideoFragment.getViewModelOf(this.fragment).setUseBackUpMode(true);
        this.fragment.searchPopularVideos();
        this.fragment.handleNetworkError(networkError);
    }
}
