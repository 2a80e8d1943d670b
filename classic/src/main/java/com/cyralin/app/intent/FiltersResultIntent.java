/*
 * Holds a Filters object under one extra key and names no target component, so it carries data
 * only; wrapping a received intent lets getFilters read it back.
 */
package com.cyralin.app.intent;

import android.content.Intent;

import com.cyralin.app.model.entities.Filters;

public final class FiltersResultIntent extends Intent {
    public FiltersResultIntent (Filters filter) {
        putExtra(".extra_filter", filter);
    }

    public Filters getFilters () {
        return getParcelableExtra(".extra_filter");
    }

    public FiltersResultIntent (Intent intent) {
        super(intent);
    }
}
