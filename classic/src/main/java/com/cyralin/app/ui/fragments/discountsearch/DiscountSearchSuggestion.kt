/*
 * Handles typed-query suggestions on the discount search screen. search hands the text to the
 * presenter's loadSuggestions, and showSuggestions puts the results into the adapter made by
 * bindSuggestionList. A click tracks SuggestionPressed when the context is an Activity, saves the
 * item as a recent search, and passes it to the listener. bindSuggestionList must run before
 * showSuggestions, because the adapter is lateinit.
 */
package com.cyralin.app.ui.fragments.discountsearch

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyralin.app.adapter.BindingItemClickListener
import com.cyralin.app.adapter.DiscountSearchSuggestionAdapter
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.discount.search.SuggestionPressed
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.getKey
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.presenters.SearchDiscountPresenter
import com.cyralin.app.util.NetworkUtils

class DiscountSearchSuggestion(private val presenter: SearchDiscountPresenter, private val listener: DiscountSuggestionSelectedListener) {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics()
    /**
     * Set only in bindSuggestionList.
     */
    private lateinit var adapter: DiscountSearchSuggestionAdapter

    fun search(query: String) {
        presenter.loadSuggestions(query)
    }

    fun bindSuggestionList(suggestionList: RecyclerView) {
        val adapter = DiscountSearchSuggestionAdapter(ArrayList(), object : BindingItemClickListener<SearchQuery> {

            override fun onItemClick(position: Int, item: SearchQuery) {
                val ctx = suggestionList.context
                if (ctx is Activity) {
                    // The key goes into the event as getKey returns it, with no blank check of its
                    // own here.
                    ctx.tracker.track(SuggestionPressed(item.getKey()))
                }

                presenter.addRecentSearch(item)
                listener.onSuggestionSelected(item)
            }
        })

        suggestionList.layoutManager = LinearLayoutManager(suggestionList.context)
        suggestionList.isNestedScrollingEnabled = false
        suggestionList.itemAnimator = DefaultItemAnimator()
        suggestionList.adapter = adapter

        this.adapter = adapter
    }

    /**
     * Only shows the no-internet dialog through NetworkUtils with the given fragment manager; no
     * connectivity test is made in this method.
     */
    fun checkNetwork(context: Context, fm: FragmentManager) {
        NetworkUtils.showNoInternetDialog(context, fm)
    }

    fun showSuggestions(suggestions: List<SearchQuery>) {
        adapter.setItems(suggestions)
    }

    val Activity.tracker: Tracker<FAEvent>
        get() = analytics.getTracker(this)
}
