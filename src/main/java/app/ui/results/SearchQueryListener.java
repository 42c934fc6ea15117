package app.ui.results;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.n_2 {
    public final SearchView searchView;
    
    public SearchQueryListener(final SearchView searchView) {
        this.searchView = searchView;
    }
    
    /**
     * Always returns false, whatever the position.
     */
    public boolean a(final int position) {
        return false;
    }
}
