/*
 * Routes taps on the home screen's bottom navigation bar to the host activity: each known item
 * records an analytics event through host.tracker and then either switches the main view, shows a
 * message or starts another screen. setView must be called first, because it hands over the bar
 * and registers this object as both the selected and reselected listener. syncSelectedTab and
 * updateNavigation do nothing until then. lastMainTab is kept across recreation by Icepick through
 * saveState and restoreState, so syncSelectedTab can put the bar back on that tab.
 */
package com.cyralin.app.ui

import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyralin.app.intent.FavoriteIntent
import com.cyralin.app.ui.HomeMainViewSwitcher.MainView.DISCOUNTS
import com.cyralin.app.ui.HomeMainViewSwitcher.MainView.NEWS
import com.cyralin.app.ui.view.HomeBottomNavigationView
import icepick.Icepick
import icepick.State
import nl.jool.isic.R

class HomeBottomNavigationMenuDispatcher(private val host: HomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Stays null until setView is called, so every use goes through a safe call.
     */
    private var bottomNavigationView: HomeBottomNavigationView? = null

    @JvmField
    @State
    var lastMainTab: Int = R.id.bottom_navigation_discounts

    private val newsFeedItemId: Int
        get() = R.id.bottom_navigation_news_feed

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_navigation_discounts -> {
                lastMainTab = R.id.bottom_navigation_discounts
                host.tracker.trackDiscountsPressed()
                host.switchMainView(DISCOUNTS)
            }
            R.id.bottom_navigation_show_card -> {
                host.tracker.trackShowCardPressed()
                host.showMessage(R.string.analytics_category_discount_list)
            }
            R.id.bottom_navigation_news_feed -> {
                lastMainTab = R.id.bottom_navigation_news_feed
                host.tracker.trackNewsPressed()
                host.switchMainView(NEWS)
            }
            R.id.bottom_navigation_favorites -> {
                host.tracker.trackFavouritesPressed()
                host.startActivity(FavoriteIntent(host))
            }
        }
        // Returns true for every id, including ids no branch handles, which tells the bar to mark
        // the tapped item as selected.
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        when (item.itemId) {
            // Only a second tap on news does anything, and it calls setMainView directly rather
            // than switchMainView, with no tracking.
            R.id.bottom_navigation_news_feed -> host.setMainView(NEWS)
        }
    }

    fun saveState(savedInstanceState: Bundle?) {
        Icepick.saveInstanceState(this, savedInstanceState)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    /**
     * Sets selectedItemId only when it differs, because setting it makes the bar call this
     * object's listeners, which would count another press.
     */
    fun syncSelectedTab() {
        bottomNavigationView?.apply {
            if (lastMainTab != selectedItemId) {
                selectedItemId = lastMainTab
            }
        }
    }

    fun setView(view: HomeBottomNavigationView) {
        this.bottomNavigationView = view
        view.setOnNavigationItemSelectedListener(this)
        view.setOnNavigationItemReselectedListener(this)
    }

    /**
     * Visibility always follows showNewsTab, but the tab is selected only when it is shown,
     * requested and not already selected. For example, (true, true) while on discounts moves to
     * news through onNavigationItemSelected, while (false, true) only hides the tab.
     */
    fun updateNavigation(showNewsTab: Boolean, selectNewsTab: Boolean) {
        bottomNavigationView?.setNewsTabVisible(showNewsTab)
        if (showNewsTab && bottomNavigationView?.selectedItemId != newsFeedItemId && selectNewsTab) {
            bottomNavigationView?.selectedItemId = newsFeedItemId
        }
    }
}
