/*
 * Shows the onboarding country list with a search field that is open from the start and filters
 * the list on every keystroke. The options menu inflates the search item, and setupSearchView
 * makes this activity the query listener. Each query, whether typed or submitted, goes to the list
 * fragment found under the "tag-container" tag. Collapsing the search field leaves the screen
 * instead of closing the field.
 */
package com.cyralin.app.ui

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.ui.fragments.OnBoardCountriesListFragment
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_country_list)
class OnBoardCountriesListActivity : CountriesListActivity(), androidx.appcompat.widget.SearchView.OnQueryTextListener {

    private fun setupSearchView(item: MenuItem) {
        val searchView = item.actionView as androidx.appcompat.widget.SearchView

        with(searchView){
            setOnQueryTextListener(this@OnBoardCountriesListActivity)
            queryHint = getString(R.string.label_enter_a_country)
        }

        item.expandActionView()
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Returning false blocks the collapse, so the back press takes its place.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                onBackPressed()
                return false
            }
        })
    }

    /**
     * Does nothing when no fragment is attached under that tag yet.
     */
    private fun filterCountries(query: String){
        (supportFragmentManager.findFragmentByTag("tag-container") as OnBoardCountriesListFragment?)?.searchCountries(query)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val item = menu.findItem(R.id.menu_search)

        setupSearchView(item)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        filterCountries(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        filterCountries(query)
        return true
    }


    override fun createFragment(): Fragment {
        return OnBoardCountriesListFragment()
    }
}
