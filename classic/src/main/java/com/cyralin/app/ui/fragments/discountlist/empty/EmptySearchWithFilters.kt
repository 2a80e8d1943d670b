/*
 * An empty-search state for searches with filters. It shows the keywords-and-filters message,
 * tracks SearchNotFoundWithFilters, and adds a clear-all-filters button that calls the given
 * callback.
 */
package com.cyralin.app.ui.fragments.discountlist.empty

import android.app.Activity
import com.cyralin.app.analytics.events.discount.list.SearchNotFoundWithFilters
import com.cyralin.app.ui.view.EmptyResultView
import nl.jool.isic.R

class EmptySearchWithFilters(private val onClearFilters: (() -> Unit)?) : EmptySearch() {
    override val textRes: Int = R.string.empty_search_using_keywords_and_filters
    override val trackingAction: (Activity?, String) -> Unit = { activity, query ->
        activity?.tracker?.track(SearchNotFoundWithFilters(query))
    }

    /**
     * Overridden so that a bindView call through the base type also adds the button.
     */
    override fun bindView(emptyView: EmptyResultView): EmptySearch {
        return bindWithClearFilters(emptyView)
    }

    fun bindWithClearFilters(emptyView: EmptyResultView): EmptySearchWithFilters {
        // The base binding must run first, since it creates the builder that getBuilder returns.
        super.bindView(emptyView)

        getBuilder()?.setButton(emptyView.context.getString(R.string.label_clear_all_filters))

        getBuilder()?.setButtonListener {
            // With a null callback the button is shown but does nothing.
            onClearFilters?.invoke()
        }

        return this
    }
}
