/*
 * Lists the user's favourite discounts in a FavoriteDiscountListFragment and filters them from a
 * search view in the toolbar menu. onCreate builds one listener and attaches it to the restored or
 * newly built fragment. The listener shows a not-found message when the list is empty and opens
 * the discount details on a tap. Selecting the search item tracks the event and connects the
 * search view to this activity. After that, every text change and every submit sends a new
 * SearchQuery to the fragment.
 */
package com.cyralin.app.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.intent.DiscountDetailsIntent
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.ui.fragments.discountlist.DiscountListListenerImpl
import com.cyralin.app.ui.fragments.discountlist.FavoriteDiscountListFragment
import com.cyralin.app.ui.view.EmptyResultView
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_favourites)
class FavoriteActivity : ToolbarActivity(), SearchView.OnQueryTextListener {

    /**
     * Set in onCreate and read by searchDiscounts, whose !! depends on onCreate having run first.
     */
    private var favoritesFragment: FavoriteDiscountListFragment? = null

    private fun configureSearchView(item: MenuItem) {
        // The action view is cast to the AppCompat SearchView, so the search item in menu_search
        // must use that class, or the cast throws.
        val view = item.actionView as SearchView
        view.queryHint = getString(R.string.label_favorite_search)
        view.setOnQueryTextListener(this)
    }

    private fun searchDiscounts(query: String) {
        favoritesFragment!!.setSearchQuery(SearchQuery(query))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)

        val listener = object : DiscountListListenerImpl() {
            override fun onEmptyViewShown(view: EmptyResultView) {
                val builder = EmptyResultView.NotFoundViewBuilder(view)
                builder.setMessage(getString(R.string.label_discounts_empty))
                builder.show()
            }

            override fun onDiscountPressed(position: Int, discount: Discount) {
                startActivity(DiscountDetailsIntent(this@FavoriteActivity, discount))
            }
        }
        // On recreation the fragment restored under TAG is reused and the builder below is
        // skipped. The listener is not part of the saved state, so the restored fragment gets it
        // here, before its view is created.
        favoritesFragment = findFragmentByTag(FavoriteDiscountListFragment.TAG) as? FavoriteDiscountListFragment
        favoritesFragment?.setListener(listener)
        if (favoritesFragment == null) {
            val builder = FavoriteDiscountListFragment.FavoriteDiscountListBuilder()
            builder.listener(listener)
            favoritesFragment = builder.build()
        }
        // The fragment, whether restored or new, goes into the container under TAG.
        replaceFragment(favoritesFragment!!, FavoriteDiscountListFragment.TAG)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            AnalyticsUtil.trackBasicAction(
                    R.string.analytics_category_favourites,
                    R.string.analytics_event_search_pressed)
            configureSearchView(item)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchDiscounts(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        // Each keystroke filters at once, so a submit only repeats the query of the last change.
        searchDiscounts(query)
        return true
    }
}
