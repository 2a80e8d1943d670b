/*
 * Manages the recent-searches list on the discount search screen. bindRecyclerView keeps the
 * RecyclerView and attaches an adapter that starts empty. showRecentSearches replaces the items
 * and hides the list when none remain. A click tracks RecentSearchPressed only for a non-blank key
 * and an Activity context. Every click, tracked or not, records the query again through the
 * presenter and passes it to the listener. Both lateinit fields are set in bindRecyclerView, which
 * must run before showRecentSearches.
 */
package com.cyralin.app.ui.fragments.discountsearch

import android.app.Activity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.cyralin.app.adapter.BindingItemClickListener
import com.cyralin.app.adapter.DiscountRecentSearchAdapter
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.discount.search.RecentSearchPressed
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.getKey
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.isNullOrBlank
import com.cyralin.app.extensions.visible
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.presenters.SearchDiscountPresenter
import nl.jool.isic.R

class DiscountRecentSearch(private val presenter: SearchDiscountPresenter, private val listener: DiscountSuggestionSelectedListener) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics()
    private lateinit var adapter: DiscountRecentSearchAdapter
    /**
     * Kept so showRecentSearches can toggle the list's visibility.
     */
    private lateinit var searchList: RecyclerView

    fun bindRecyclerView(recentSearchList: RecyclerView) {
        searchList = recentSearchList
        val adapter = DiscountRecentSearchAdapter(ArrayList(), object : BindingItemClickListener<SearchQuery> {

            override fun onItemClick(position: Int, item: SearchQuery) {
                val key = item.getKey()
                // A null or blank key skips only the analytics event; the selection is still
                // recorded and forwarded.
                if (!key.isNullOrBlank()) {
                    val ctx = recentSearchList.context
                    if (ctx is Activity) {
                        // The event is tagged with the search-discount analytics category as its
                        // source.
                        ctx.tracker.track(RecentSearchPressed(From.Other(R.string.analytics_category_search_discount), key))
                    }
                }

                // Selecting an existing recent search records it through the presenter again, just
                // as new suggestions are.
                presenter.addRecentSearch(item)
                listener.onSuggestionSelected(item)
            }
        })

        searchList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recentSearchList.context)
        searchList.isNestedScrollingEnabled = false
        searchList.itemAnimator = DefaultItemAnimator()
        searchList.adapter = adapter

        this.adapter = adapter
    }

    fun showRecentSearches(searches: List<SearchQuery>) {
        adapter.setItems(searches)
        // Visibility follows the adapter's count after setItems. For example, an empty list hides
        // the view with gone, so it takes no space; one or more items show it.
        if (adapter.itemCount == 0) {
            searchList.gone()
        } else {
            searchList.visible()
        }
    }

    val Activity.tracker: Tracker<FAEvent>
        get() = analytics.getTracker(this)
}
