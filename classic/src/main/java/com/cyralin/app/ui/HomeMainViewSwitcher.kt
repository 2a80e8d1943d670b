/*
 * Holds the home screen's two main views, discounts and news, as pages of a view pager that cannot
 * be swiped, and switches between them on request. setMainView moves the pager, stores the choice
 * in mainView and updates whether the app bar tabs are enabled. The page change listener set in
 * init then updates the app bar title. mainView and isFirstLaunch survive recreation through
 * Icepick, and restoreState reapplies the saved view. Pages are addressed by MainView ordinals,
 * and positions are turned back into MainView by index, so the adapter's page order must match the
 * enum order.
 */
package com.cyralin.app.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.viewpager.widget.ViewPager
import com.cyralin.app.adapter.HomeMainViewAdapter
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.HomeMainViewSwitcher.MainView.DISCOUNTS
import com.cyralin.app.ui.HomeMainViewSwitcher.MainView.NEWS
import com.cyralin.app.ui.fragments.HomeDiscountFragment
import com.cyralin.app.ui.fragments.news.LocalNewsFeedFragment
import com.cyralin.app.ui.view.CustomViewPager
import com.cyralin.app.util.LocationUtils
import icepick.Icepick
import icepick.State
import nl.jool.isic.R

class HomeMainViewSwitcher(private val host: HomeActivity, private val preferences: GeneralPreferenceHelper) {

    private val adapter: HomeMainViewAdapter
    private val viewPager: ViewPager

    @JvmField
    @State
    var mainView: MainView = DISCOUNTS

    @JvmField
    @State
    var isFirstLaunch: Boolean = true

    /**
     * Looks up home_container on the host, so the host's content view must already be set before
     * this object is built.
     */
    init {
        adapter = HomeMainViewAdapter(host.supportFragmentManager)
        viewPager = host.findViewById<CustomViewPager>(R.id.home_container).apply {
            // With paging off, the page changes only through setMainView and never by swiping.
            setPagingEnabled(false)
            setAdapter(this@HomeMainViewSwitcher.adapter)
        }
        // With only two pages, a limit of 1 keeps the page that is not shown alive beside the
        // current one.
        viewPager.offscreenPageLimit = 1

        // The title changes only when the pager reports a newly selected page, so setting the page
        // already shown leaves the title alone; refreshTitle covers that case.
        viewPager.addOnPageChangeListener(object: OnMainViewChanged() {
            override fun onMainViewSelected(mainView: MainView) {
                updateTitle(mainView)
            }
        })
    }

    fun saveState(outState: Bundle?) {
        Icepick.saveInstanceState(this, outState)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        Icepick.restoreInstanceState(this, savedInstanceState)
        // If the Bundle held no saved state, mainView keeps its DISCOUNTS default, and that view
        // is applied.
        setMainView(mainView)
    }

    fun setMainView(mainView: MainView) {
        when (mainView) {
            DISCOUNTS -> {
                showDiscounts()
            }
            NEWS -> {
                showNews()
            }
        }
        // Assigned before updateTabEnabled, because that method reads this field.
        this.mainView = mainView
        updateTabEnabled()
        // Cleared after the first call, so only a first switch to news jumps without animation,
        // and later switches scroll.
        isFirstLaunch = false
    }

    private fun updateTitle(mainView: MainView) {
        when (mainView) {
            DISCOUNTS -> host.appBar.setCustomTitle(LocationUtils.getLocationLabel(host, preferences.currentFilters))
            NEWS -> host.appBar.setTitle(newsFeedTitle)
        }
    }

    private fun showDiscounts() {
        viewPager.currentItem = DISCOUNTS.ordinal
    }

    private fun showNews() {
        viewPager.setCurrentItem(NEWS.ordinal, !isFirstLaunch)
        // The safe cast gives null when that page is not a HomeDiscountFragment, and the refresh
        // is then skipped.
        val discountFragment = adapter.getFragment(DISCOUNTS.ordinal) as? HomeDiscountFragment
        discountFragment?.refreshDiscounts()
    }

    fun refresh() {
        adapter.removeNewsFragment()
    }

    /**
     * Acts only when the caller passes NEWS; the stored mainView is not consulted.
     */
    fun refreshNews(mainView: MainView) {
        if (mainView == NEWS) {
            val newsFragment = adapter.getFragment(NEWS.ordinal) as? LocalNewsFeedFragment
            newsFragment?.reload()
        }
    }

    fun updateTabEnabled() {
        val appBarLayout = host.appBar
        // Tabs are always off for discounts. For news they are on only when preferences report a
        // current user and the news tab holds more than one child, so a single child keeps them
        // off.
        appBarLayout.setTabEnabled(when(mainView) {
            DISCOUNTS -> false
            NEWS -> host.preferences.hasCurrentUser() && host.appBar.newsTabChildCount > 1
        })
    }

    private val newsFeedTitle: String get() = host.getString(R.string.label_menu_news_feed)

    fun refreshTitle() {
        updateTitle(mainView)
    }

    /**
     * Parcels by constant name: writeToParcel writes name and Creator reads it back with valueOf.
     * Renaming a constant therefore stops older saved state from restoring, and a null string
     * throws.
     */
    enum class MainView: Parcelable {
        DISCOUNTS,
        NEWS;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainView> = Creator()

            /**
             * An index outside 0..1 throws ArrayIndexOutOfBoundsException.
             */
            fun fromIndex(index: Int): MainView {
                return MainView.values()[index]
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class Creator : Parcelable.Creator<MainView> {
            override fun createFromParcel(source: Parcel) = MainView.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<MainView?> = arrayOfNulls(size)
        }
    }

    /**
     * Turns pager positions into MainView values, and only forwards page selection.
     */
    private abstract class OnMainViewChanged : ViewPager.OnPageChangeListener {

        protected abstract fun onMainViewSelected(mainView: MainView)

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // We do not have an interesting use for this method
        }

        override fun onPageSelected(position: Int) {
            onMainViewSelected(MainView.fromIndex(position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            // We do not have an interesting use for this method
        }


    }
}
