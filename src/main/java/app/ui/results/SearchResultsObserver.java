/*
 * Sends each paged list of videos to the fragment's result adapter, logging its size first.
 */
package app.ui.results;

import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

import androidx.lifecycle.Observer;

public final class SearchResultsObserver<T> implements Observer<T> {
    public final SearchVideoFragment fragment;
    
    public SearchResultsObserver(final SearchVideoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object value) {
        // Each emission is cast to PagedList, so any other type throws ClassCastException here.
        final androidx.paging.PagedList list = (androidx.paging.PagedList) value;
        // A list of 20 videos logs "video count 20".
        final StringBuilder sb = new StringBuilder();
        sb.append("video count ");
        sb.append(list.size());
        this.fragment.logMessage(sb.toString());
        // submitList hands the new list to the adapter, which takes its place as the data the
        // adapter shows.
        this.fragment.getMSearchResultVideoAdapter().submitList(list);
    }
}
