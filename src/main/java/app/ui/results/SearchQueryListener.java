/*
 * Suggestion listener that returns false for both selection and click, which leaves the
 * SearchView's default suggestion handling in place.
 */
package app.ui.results;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnSuggestionListener {
    public final SearchView searchView;
    
    public SearchQueryListener(final SearchView searchView) {
        this.searchView = searchView;
    }
    
    public boolean onSuggestionSelect(final int position) {
        return false;
    }

    public boolean onSuggestionClick(final int position) {
        return false;
    }
}
