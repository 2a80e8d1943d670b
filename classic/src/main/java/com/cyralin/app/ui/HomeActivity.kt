/*
 * Main screen behind the navigation drawer, with a bottom navigation bar and a switcher between
 * the discounts and news views. onCreate starts the categories cache service and binds the layout.
 * It then sets up the bottom navigation dispatcher and the main view switcher, restores both from
 * saved state, and subscribes to the event bus. onSaveInstanceState writes the same two states
 * back. On each resume the activity resyncs the selected tab, the title and the limited-offers
 * badge, while the hosted fragments update navigation and titles through their Interaction
 * callbacks.
 */
package com.cyralin.app.ui

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.Injectable
import com.cyralin.app.bus.EventBus
import com.cyralin.app.dagger.components.DaggerHomeComponent
import com.cyralin.app.databinding.ActivityHomeBinding
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.intent.CategoriesCacheIntent
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.fragments.HomeDiscountFragment
import com.cyralin.app.ui.fragments.discountlist.HomeDiscountListFragment
import com.cyralin.app.ui.fragments.news.LocalNewsFeedFragment
import com.cyralin.app.ui.view.HomeAppBarLayout
import com.cyralin.app.usecase.coupon.CouponManager
import com.cyralin.app.util.SubscriptionManager
import javax.inject.Inject
import nl.jool.isic.R

class HomeActivity : AbstractDrawerActivity(),
        Injectable,
        HomeDiscountFragment.Interaction,
        HomeDiscountListFragment.Interaction,
        LocalNewsFeedFragment.Interaction {

    override fun getNavigationViewId(): Int = R.id.navigation_view
    override fun getToolbarId(): Int = R.id.toolbar
    override fun getDrawerLayoutId(): Int = R.id.view_drawer

    /**
     * Built on first access, which happens in setupBottomNavigation during onCreate, and then
     * reused for the life of the activity.
     */
    private val bottomNavDispatcherLazy = lazy { HomeBottomNavigationMenuDispatcher(this) }

    private val bottomNavDispatcher
        get() = bottomNavDispatcherLazy.value

    /**
     * Holds the event bus subscription from onCreate until onDestroy disposes it.
     */
    private val subscriptionManagerLazy = lazy { SubscriptionManager() }
    private val subscriptionManager
        get() = subscriptionManagerLazy.value

    val tracker = Tracker()

    @Inject
    internal lateinit var analyticsContext: BenefitContextRetrieverForAnalytics

    @Inject
    lateinit var preferences: GeneralPreferenceHelper
    @Inject
    internal lateinit var couponManager: CouponManager

    private lateinit var binding: ActivityHomeBinding

    private lateinit var mainViewSwitcher: HomeMainViewSwitcher

    val appBar: HomeAppBarLayout
        get() = binding.appBarLayout

    override fun inject() {
        super.inject()
        DaggerHomeComponent.builder()
                .appComponent(ISICApplication.getComponent(this))
                .build()
                .inject(this)
    }

    override fun onDrawerOpened() {
        tracker.trackMenuOpened()
    }

    private fun setupBottomNavigation() {
        bottomNavDispatcher.setView(binding.bottomNavigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startService(CategoriesCacheIntent(this))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        setupBottomNavigation()
        bottomNavDispatcher.restoreState(savedInstanceState)

        // The message appears only on a first launch, so recreation does not show it again even
        // though getIntent still returns the same intent.
        if (savedInstanceState == null
                && HomeIntent(intent).shouldShowCardNext) {
            showMessage(R.string.analytics_category_discount_list)
        }

        mainViewSwitcher = HomeMainViewSwitcher(this, preferences)
        savedInstanceState?.let {
            mainViewSwitcher.restoreState(it)
        }

        subscriptionManager.addSubscription(EventBus.observe()
                .applyBackgroundObservable()
                .subscribe {
                    // Events are ignored
                })
    }

    override fun onDestroy() {
        subscriptionManager.disposeAll()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        bottomNavDispatcher.syncSelectedTab()
        mainViewSwitcher.refreshTitle()
        analyticsContext.setContextType(1)
        refreshLimitedOffersBadge()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both helpers write into outState before super is called, so their entries are saved
        // along with the framework state.
        bottomNavDispatcher.saveState(outState)
        mainViewSwitcher.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Passes the view to the switcher's refreshNews and, unlike switchMainView, sends no screen
     * view.
     */
    fun setMainView(mainView: HomeMainViewSwitcher.MainView) {
        mainViewSwitcher.refreshNews(mainView)
    }

    fun switchMainView(mainView: HomeMainViewSwitcher.MainView) {
        mainViewSwitcher.setMainView(mainView)
        tracker.trackScreenView(mainView)
    }

    /**
     * On every resume the badge is set to match CouponManager.isCouponsEnabled.
     * onInteractionRequested turns it on, and it stays on until the next resume resets it.
     */
    private fun refreshLimitedOffersBadge() {
        setLimitedOffersBadge(couponManager.isCouponsEnabled)
    }

    private fun setLimitedOffersBadge(shown: Boolean) {
        // If the navigation menu has no limited-offers item, the call does nothing.
        findNavigationMenuItem(R.id.navigation_limited_offers)?.isNotificationShown = shown
    }

    override fun onUserDenied() {
        super.onUserDenied()
        bottomNavDispatcher.syncSelectedTab()
    }

    override fun setNewsFeedLoaded(loading: Boolean) {
        // isPushNew is true when HomeIntent reports From.None. The switcher refreshes only once
        // loading is false.
        val isPushNew = HomeIntent(intent).getFrom() == From.None
        bottomNavDispatcher.updateNavigation(loading, isPushNew)
        if (!loading) mainViewSwitcher.refresh()
    }

    override fun onSearchReset() {
        mainViewSwitcher.refreshTitle()
    }

    override fun onInteractionRequested() {
        setLimitedOffersBadge(true)
    }

    /**
     * Sends this screen's analytics. The pressed events all use the bottom tab bar category, while
     * the menu-opened event uses the menu item category.
     */
    inner class Tracker {

        private fun trackEvent(@StringRes eventId: Int) {
            AnalyticsUtil.trackBasicAction(
                    R.string.analytics_category_bottom_tab_bar_selection, eventId)
        }

        fun trackShowCardPressed() = trackEvent(R.string.analytics_events_show_card_pressed)

        fun trackFavouritesPressed() = trackEvent(R.string.analytics_event_favourites_pressed)

        fun trackNewsPressed() = trackEvent(R.string.analytics_event_news_pressed)

        fun trackDiscountsPressed() = trackEvent(R.string.analytics_event_discounts_pressed)

        fun trackScreenView(mainView: HomeMainViewSwitcher.MainView) {
            // The when covers both MainView values, DISCOUNTS and NEWS, with no else branch, so
            // any new value must be mapped here before this compiles.
            getTracker(this@HomeActivity).track(ScreenView(getString(when (mainView) {
                HomeMainViewSwitcher.MainView.DISCOUNTS -> R.string.analytics_screen_discount_list
                HomeMainViewSwitcher.MainView.NEWS -> R.string.analytics_screen_news
            }), this@HomeActivity))
        }

        fun trackMenuOpened() {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_menu_item_selection,
                    R.string.analytics_event_menu_opened)
        }
    }
}
