package app.ui.results;

import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import h.p.g0;

public final class SearchResultsObserver<T> implements g0 {
    public final SearchVideoFragment fragment;
    
    public SearchResultsObserver(final SearchVideoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void a(final Object value) {
        // Each emission is cast to h.t.h_2, so any other type throws ClassCastException here.
        final h.t.h_2 list = (h.t.h_2) value;
        final StringBuilder sb = new StringBuilder();
        sb.append("video count ");
        sb.append(list.size());
        this.fragment.logMessage(sb.toString());
        // The count is logged first, then the same list goes to the search result adapter.
        SearchVideoFragment.getSearchResultAdapter(this.fragment).a(list);
    }
}
