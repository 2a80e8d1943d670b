/*
 * Opens DiscountMapActivity, optionally carrying a SearchQuery as a parcelable extra.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.ui.DiscountMapActivity;

public class DiscountMapIntent extends Intent {
    public DiscountMapIntent (Context context, SearchQuery query) {
        super(context, DiscountMapActivity.class);

        // A null query is left out of the extras, so getSearchQuery returns null for such an
        // intent.
        if (query != null) {
            putExtra("extra_search_query", query);
        }
    }

    public SearchQuery getSearchQuery () {
        return getParcelableExtra("extra_search_query");
    }

    public DiscountMapIntent (Intent intent) {
        super(intent);
    }

}
