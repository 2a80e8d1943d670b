/*
 * Supplies the no-filters variant of the empty search result, with its message resource and a
 * tracking action that reports SearchNotFound with the query.
 */
package com.cyralin.app.ui.fragments.discountlist.empty

import android.app.Activity
import com.cyralin.app.analytics.events.discount.list.SearchNotFound
import nl.jool.isic.R

class EmptySearchNoFilters : EmptySearch() {

    /**
     * This message appears only when withQuery was given a non-null query.
     */
    override val textRes: Int = R.string.empty_search_using_filters
    /**
     * The event is dropped when no activity is available.
     */
    override val trackingAction: (Activity?, String) -> Unit = { activity, query ->
        activity?.tracker?.track(SearchNotFound(query))
    }

}
