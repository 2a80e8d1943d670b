/*
 * Callback through which a picked search suggestion is handed back as a SearchQuery.
 */
package com.cyralin.app.ui.fragments.discountsearch;

import com.cyralin.app.model.entities.SearchQuery;

public interface DiscountSuggestionSelectedListener {
    void onSuggestionSelected(SearchQuery searchQuery);
}
