/*
 * Builds and shows the empty-result view of a discount list. withQuery and withTrackingQuery only
 * store values, and bindView copies the stored title and message into a new NotFoundViewBuilder.
 * So withQuery must come before bindView for its texts to appear. show does nothing until bindView
 * has run; otherwise it fires the subclass's trackingAction, if a tracking query was set, and then
 * shows the view.
 */
package com.cyralin.app.ui.fragments.discountlist.empty

import android.app.Activity
import android.content.Context
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.ui.view.EmptyResultView
import com.cyralin.app.ui.view.EmptyResultView.NotFoundViewBuilder
import nl.jool.isic.R

abstract class EmptySearch {
    /**
     * Null until bindView runs, so show and getBuilder do nothing before that.
     */
    private var builder: NotFoundViewBuilder? = null
    private val analytics: FirebaseAnalytics = FirebaseAnalytics()
    protected abstract val textRes: Int
    private var emptyText: String? = null
    private var actionText: String? = null
    private var trackingQuery: String? = null

    open fun bindView(emptyView: EmptyResultView): EmptySearch {
        builder = NotFoundViewBuilder(emptyView).apply {
            emptyText?.also {
                setTitle(it)
            }
            actionText?.also {
                setMessage(it)
            }
        }

        return this
    }

    protected fun getBuilder(): NotFoundViewBuilder? {
        return builder
    }

    fun withQuery(context: Context, query: String?): EmptySearch {
        // For query "pizza" the title is the search-empty label, a space, then "pizza" in quotes.
        // A null query gives the plain empty label.
        emptyText = query?.let { "${context.getString(R.string.label_search_discounts_empty)} \"$it\"" }
                ?: context.getString(R.string.label_discounts_empty)

        // The message exists only for a real query, so bindView skips setMessage when the query is
        // null.
        actionText = query?.let { context.getString(textRes) }

        return this
    }

    fun withTrackingQuery(value: String): EmptySearch{
        trackingQuery = value
        return this
    }

    fun show() {
        builder?.apply {
            // Tracking runs only after withTrackingQuery, and the activity passed on may be null.
            trackingQuery?.also { query ->
                trackingAction(getActivity(), query)
            }
            show()
        }
    }

    protected abstract val trackingAction: (Activity?, String) -> Unit

    /**
     * The tracker is looked up per activity through this instance's analytics object.
     */
    val Activity.tracker: Tracker<FAEvent>
        get() = analytics.getTracker(this)
}
