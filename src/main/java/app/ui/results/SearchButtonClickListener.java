/*
 * Click handler that opens the fragment's search bar for typing by un-iconifying its SearchView.
 */
package app.ui.results;

import android.app.SearchManager;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.itv.support.ViewIds;

import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final SearchVideoFragment fragment;

    public SearchButtonClickListener(SearchVideoFragment searchVideoFragment, SearchManager searchManager) {
        this.fragment = searchVideoFragment;
    }

    public final void onClick(View view) {
        // requireView throws if the fragment has no view, and the check below rejects a layout
        // without the search bar id.
        SearchView searchView = (SearchView) this.fragment.requireView().findViewById(ViewIds.search_bar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchView, "search_bar");
        searchView.setIconified(false);
    }
}
