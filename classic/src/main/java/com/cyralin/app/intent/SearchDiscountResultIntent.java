/*
 * Holds a SearchQuery under one extra key and names no target component, so it carries data only;
 * wrapping a received intent lets getQuery read it back.
 */
package com.cyralin.app.intent;

import android.content.Intent;

import com.cyralin.app.model.entities.SearchQuery;

public class SearchDiscountResultIntent extends Intent {
    public SearchDiscountResultIntent (SearchQuery searchQuery) {
        putExtra("EXTRA_QUERY", searchQuery);
    }

    public SearchQuery getQuery () {
        return getExtras().getParcelable("EXTRA_QUERY");
    }

    public SearchDiscountResultIntent (Intent intent) {
        super(intent);
    }
}
