/*
 * Reacts to each network error by putting the view model into backup mode, replaying the current
 * search mode to restart the load, and then passing the error to the fragment.
 */
package app.ui.results;

import com.brataro.itv.data.RepositoryContract;
import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import androidx.lifecycle.Observer;

public final class NetworkErrorObserver<T> implements Observer<T> {
    public final SearchVideoFragment fragment;
    
    public NetworkErrorObserver(final SearchVideoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object value) {
        final RepositoryContract.NetworkError networkError = (RepositoryContract.NetworkError) value;
        // Backup mode must be set first, because setSearchMode republishes an unchanged mode only
        // while it is on.
        this.fragment.getMViewModel().setUseBackUpMode(true);
        this.fragment.getMViewModel().setSearchMode(this.fragment.getMViewModel().mSearchMode);
        this.fragment.handleNetworkError(networkError);
    }
}
