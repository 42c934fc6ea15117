/*
 * Stores recent search queries for suggestions; the constructor registers the authority and mode
 * the base class needs.
 */
package com.brataro.itv.search;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent-query suggestions for the search bar; SearchVideoFragment saves each submitted query
 * under this authority and mode.
 */
public class MySuggestionProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "com.brataro.itv.search.MySuggestionProvider";
    /**
     * Only the query text is recorded, with no second line.
     */
    public static final int MODE = DATABASE_MODE_QUERIES;

    public MySuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
