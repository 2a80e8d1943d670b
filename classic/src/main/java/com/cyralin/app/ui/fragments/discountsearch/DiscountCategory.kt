/*
 * Drives the category suggestion list on the discount search screen. bindRecyclerView sets up the
 * RecyclerView with an initially empty CategorySuggestionAdapter, and showCategories later fills
 * it. A click tracks CategoryPressed when the category has a default name and the list's context
 * is an Activity. It then wraps the category in a SearchQuery, saves it through the presenter as a
 * recent search, and passes it to the listener. bindRecyclerView must run before showCategories.
 */
package com.cyralin.app.ui.fragments.discountsearch

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyralin.app.adapter.BindingItemClickListener
import com.cyralin.app.adapter.CategorySuggestionAdapter
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.discount.search.CategoryPressed
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.drawableOf
import com.cyralin.app.model.entities.Category
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.presenters.SearchDiscountPresenter
import com.cyralin.app.ui.view.DividerItemDecoration
import nl.jool.isic.R

class DiscountCategory(private val presenter: SearchDiscountPresenter, private val listener: DiscountSuggestionSelectedListener) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics()
    /**
     * Set only in bindRecyclerView; using it earlier throws.
     */
    private lateinit var adapter: CategorySuggestionAdapter

    fun bindRecyclerView(categoryList: RecyclerView) {
        val list = ArrayList<Category>()
        val bindingClickListener = object : BindingItemClickListener<Category> {

            override fun onItemClick(position: Int, item: Category) {
                item.defaultName?.let {

                    val ctx = categoryList.context
                    // When the context is not an Activity, only tracking is skipped; the selection
                    // still goes ahead.
                    if (ctx is Activity) {
                        ctx.tracker.track(CategoryPressed(it))
                    }
                }
                val query = SearchQuery(item)
                // A category whose id equals the all-discounts string resource id is passed on as
                // a selection but never stored as a recent search.
                if (item.categoryId != R.string.label_all_discounts) {
                    presenter.addRecentSearch(query)
                }
                listener.onSuggestionSelected(query)
            }
        }
        val adapter = CategorySuggestionAdapter(list, bindingClickListener)
        val divider = categoryList.context.drawableOf(R.drawable.recycler_view_divider)
        categoryList.addItemDecoration(DividerItemDecoration(divider))
        categoryList.isNestedScrollingEnabled = false
        categoryList.layoutManager = LinearLayoutManager(categoryList.context)
        categoryList.adapter = adapter

        // The local variable shadows the field, so this assignment is what lets showCategories
        // reach the adapter.
        this.adapter = adapter
    }

    fun showCategories(categories: List<Category>) {
        adapter.setItems(categories)
    }

    val Activity.tracker: Tracker<FAEvent>
        get() = analytics.getTracker(this)
}
