/*
 * Runs the home discount screen: it hosts a child list fragment, applies results from the search
 * and filter screens to that list, and reports analytics. onCreateView builds and commits the list
 * fragment and takes a snapshot of the stored filters. onActivityCreated then wires the app bar,
 * the debounced list clicks and a one-time sign-in listener. onActivityResult, openFilters and
 * openSearch share request codes 1000 and 1001. The fields searchQuery and filters drive list
 * updates, the action bar title, the empty view and the analytics label.
 */
package com.cyralin.app.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent
import com.cyralin.app.analytics.events.discount.DiscountPressed
import com.cyralin.app.analytics.events.favorite.AddToFavoritePressed
import com.cyralin.app.analytics.events.favorite.RemoveFromFavoritePressed
import com.cyralin.app.base.Injectable
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.bus.EventBus
import com.cyralin.app.bus.events.AuthenticatedEvent
import com.cyralin.app.bus.events.Event
import com.cyralin.app.dagger.components.DaggerHomeComponent
import com.cyralin.app.dagger.modules.HomeModule
import com.cyralin.app.databinding.FragmentHomeDiscountsBinding
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.isDefault
import com.cyralin.app.extensions.isNotDefault
import com.cyralin.app.extensions.setAsDefault
import com.cyralin.app.intent.DiscountDetailsIntent
import com.cyralin.app.intent.DiscountMapIntent
import com.cyralin.app.intent.FilterIntent
import com.cyralin.app.intent.FiltersResultIntent
import com.cyralin.app.intent.SearchDiscountIntent
import com.cyralin.app.intent.SearchDiscountResultIntent
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.Filters
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.presenters.HomeDiscountPresenter
import com.cyralin.app.ui.HomeActivity
import com.cyralin.app.ui.fragments.discountlist.DiscountListListenerImpl
import com.cyralin.app.ui.fragments.discountlist.HomeDiscountListFragment
import com.cyralin.app.ui.fragments.discountlist.empty.EmptySearch
import com.cyralin.app.ui.fragments.discountlist.empty.EmptySearchNoFilters
import com.cyralin.app.ui.fragments.discountlist.empty.EmptySearchWithFilters
import com.cyralin.app.ui.view.EmptyResultView
import com.cyralin.app.ui.view.FilterMenuItem
import com.cyralin.app.ui.view.HomeAppBarLayout
import com.cyralin.app.util.LocationUtils
import com.cyralin.app.vista.HomeDiscountVista
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.jool.isic.R

/**
 * The presenter and preferences are lateinit and filled only by inject(), so reading them before
 * injection throws.
 */
@ScreenName(name = R.string.analytics_screen_discount_list)
class HomeDiscountFragment : PresenterFragment<HomeDiscountPresenter>(), HomeDiscountVista, Injectable {

    @Inject
    override lateinit var presenter: HomeDiscountPresenter

    @Inject
    lateinit var preferences: GeneralPreferenceHelper

    /**
     * Null means the list shows all discounts; otherwise the list is narrowed by a text query or a
     * category. It is assigned only in onActivityResult.
     */
    private var searchQuery: SearchQuery? = null
    /**
     * Snapshot of the stored filters, taken in onCreateView. onActivityResult compares it with
     * preferences to notice filters changed from the search screen.
     */
    private var filters: Filters? = null

    /**
     * Created in onCreateView; every list call goes through a safe call, so calls made before then
     * do nothing.
     */
    private var listFragment: HomeDiscountListFragment? = null
    /**
     * Set in onAttach only when the host implements Interaction, and cleared in onDetach.
     */
    private var interaction: Interaction? = null

    /**
     * Disposed after the first sign-in event but never reset to null, so subscribeToAuth does not
     * subscribe again.
     */
    private var authSubscription: Disposable? = null
    private var filterMenuItem: FilterMenuItem? = null
    /**
     * Kept so that onDestroyView can remove the same listener instance it added.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    // region Helpers
    private val homeAppBarLayout: HomeAppBarLayout?
        get() {
            // Null when the host is not a HomeActivity, which turns every app bar call into a
            // no-op.
            val activity = activity as? HomeActivity
            return activity?.appBar
        }

    /**
     * Prefers the category name and falls back to the free text query when that name is null or
     * empty; null when no search is active.
     */
    private fun buildSearchTitle(): String? {
        return if (searchQuery?.category?.name.isNullOrEmpty()) {
            searchQuery?.query
        } else {
            searchQuery?.category?.name
        }
    }
    // endregion

    // region Subscriptions
    /**
     * Subscribes to the event bus and notifies the presenter once the user is authenticated.
     */
    private fun subscribeToAuth() {
        // Only the first call subscribes.
        if (authSubscription == null) {
            authSubscription = EventBus.observe(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Event> {
                        @Throws(Exception::class)
                        override fun accept(event: Event) {
                            // Other events are ignored. The first AuthenticatedEvent loads coupons
                            // and disposes the subscription, so this runs at most once.
                            if (event is AuthenticatedEvent) {
                                presenter.loadNewCoupons()
                                authSubscription?.dispose()
                            }
                        }
                    })
            addSubscription(authSubscription!!)
        }
    }
    // endregion

    // region Actions

    private fun clearFilters(emptyView: View) {
        AnalyticsUtil.trackBasicAction(
                R.string.analytics_category_discount_list,
                R.string.analytics_event_remove_all_filters_pressed
        )
        // Hides the empty view and resets the filters in place. It persists them, then refreshes
        // the filter icon and the list. Reached only from EmptySearchWithFilters, which is created
        // only when filters is non-null.
        emptyView.gone()
        filters?.setAsDefault()
        preferences.setCurrentFilters(filters)
        updateFilterMenuItem(filters!!)
        updateList()
    }

    private fun openFilters() {
        // Code 1000 must match the filter branch in onActivityResult.
        startActivityForResult(FilterIntent(activity), 1000)
    }

    private fun openSearch() {
        // Code 1001 must match the search branch in onActivityResult.
        startActivityForResult(SearchDiscountIntent(context), 1001)
    }

    private fun updateActionBarTitle() {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar

        // With no active search the title is left as it is.
        if (actionBar != null && searchQuery != null) {
            val title = buildSearchTitle()
            actionBar.title = title
        }
    }

    private fun updateFilterMenuItem(filters: Filters) {
        // The filter icon shows as active whenever the filters differ from the defaults.
        filterMenuItem?.setFilterActive(!filters.isDefault())
    }
    // endregion

    // region List
    private fun resetList() {
        // Used when returning to the unfiltered list.
        listFragment?.resetList()
        listFragment?.showAllDiscounts()
    }

    /**
     * Reloads the list for the current state: the search query if one is set, otherwise all
     * discounts.
     */
    private fun updateList() {
        listFragment?.resetList()

        if (searchQuery != null) {
            updateActionBarTitle()
            listFragment?.setSearchQuery(searchQuery!!)
        } else {
            listFragment?.showAllDiscounts()
        }
    }

    /**
     * Only empties the adapter; nothing here reloads data.
     */
    override fun refreshDiscounts() {
        listFragment?.clearAdapter()
    }
    // endregion

    // region Listeners
    private fun setupAppBarListeners() {
        val listener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                onAppBarOffsetChanged(i)
            }
        }
        offsetListener = listener
        // If the host has no app bar, the listener is stored but never added, and removing it
        // later does nothing.
        homeAppBarLayout?.addOnOffsetChangedListener(listener)

        homeAppBarLayout?.setTitleClickedListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AnalyticsUtil.trackBasicAction(
                        R.string.analytics_category_discount_list,
                        R.string.analytics_event_search_pressed
                )

                openSearch()
            }
        })
    }
    // endregion

    // region Getters

    fun getAnalyticsLabel(): String {
        // requireContext throws if the fragment is detached. A non-blank query beats the category:
        // query "pizza" gives "location: L, suggestion: pizza". A blank query with a category
        // defaultName "Food" gives "category: Food". With neither it gives "category: All
        // discounts".
        val context = requireContext()
        val filters = preferences.currentFilters
        val locationLabel = LocationUtils.getLocationLabel(context, filters)

        val query = searchQuery?.query
        val category = searchQuery?.category

        return "location: $locationLabel, " + if (!query.isNullOrBlank()) {
            "suggestion: $query"
        } else if (!category?.defaultName.isNullOrBlank()) {
            "category: ${category?.defaultName}"
        } else {
            "category: All discounts"
        }
    }
    // endregion

    fun onAppBarOffsetChanged(i: Int) {
        // Offsets that arrive before the list exists are dropped.
        val listFragment = this.listFragment ?: return
        listFragment.setAppBarState(i)
    }

    override fun onMapPressed() {
        val listFragment = this.listFragment ?: return

        AnalyticsUtil.trackBasicAction(
                R.string.analytics_category_discount_list,
                R.string.analytics_event_map_pressed
        )

        // Passes the list fragment's own search query to the map, not this fragment's field.
        listFragment.startActivity(DiscountMapIntent(listFragment.activity, listFragment.searchQuery))
    }

    override fun inject() {
        // Without a context no injection happens, and the lateinit fields stay unset.
        val context = context ?: return
        val component = DaggerHomeComponent.builder()
                .appComponent(ISICApplication.getComponent(context))
                .homeModule(HomeModule())
                .build()

        component.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so listFragment exists here for the clicks subscription below.
        setupAppBarListeners()

        // Map button presses from the list
        listFragment?.clicks
                ?.debounce(500, TimeUnit.MILLISECONDS)
                ?.applyBackgroundObservable()
                ?.subscribe { presenter.refreshCities() }
                ?.run { addSubscription(this) }

        subscribeToAuth()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not OK go to super. OK results with other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                var searchQuery: SearchQuery? = SearchDiscountResultIntent(data).query

                var shouldUpdate = searchQuery != null
                // True when the search screen returned the "all discounts" category, meaning the
                // search should be cleared.
                val wasAll = searchQuery?.category?.categoryId == R.string.label_all_discounts

                var shouldReset = this.searchQuery != null
                val newFilters = preferences.currentFilters
                // The search screen can change the stored filters, so they are compared with the
                // snapshot.
                val update = newFilters != filters

                // Example: a "pizza" search is active and the search screen returns no query but
                // changed filters. The old query is reused and shouldUpdate becomes true, so
                // "pizza" reruns under the new filters.
                if (update && shouldReset && !shouldUpdate) {
                    searchQuery = this.searchQuery
                    shouldUpdate = true
                }

                if (update) {
                    filters = newFilters
                }

                // A real search is a category other than "all discounts", or non-blank text.
                // searchQuery is non-null whenever shouldUpdate is true. Searches switch
                // pagination off.
                if (shouldUpdate && ((searchQuery!!.category != null && !wasAll) || !searchQuery.query.isNullOrBlank())) {
                    listFragment?.let {
                        it.setPaginated(false)
                        it.resetList()
                        it.setSearchQuery(searchQuery)
                    }

                    this.searchQuery = searchQuery
                } else if (wasAll || update) {
                    listFragment?.setPaginated(true)
                    this.searchQuery = null
                    resetList()
                }
            } else if (requestCode == 1000) {
                // Throws on an OK result that carries no data.
                val resultIntent = FiltersResultIntent(data!!)
                filters = resultIntent.filters
                updateList()
                updateFilterMenuItem(resultIntent.filters)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host need not implement Interaction; notifyInteraction then does nothing.
        interaction = context as? Interaction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        filterMenuItem = FilterMenuItem(menu)
        // The icon reflects the persisted filters rather than the filters field.
        updateFilterMenuItem(preferences.currentFilters)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentHomeDiscountsBinding>(inflater, R.layout.fragment_home_discounts, container, false)

        val builder = HomeDiscountListFragment.HomeDiscountListBuilder()

        // With no search, the list gets a header, a footer and the "all discounts" header text.
        // With a search it gets only the header, and the title is updated.
        if (searchQuery == null) {
            builder.headerResId(R.layout.view_discount_header)
                    .footerResId(R.layout.view_discount_footer)
                    .headerText(getString(R.string.label_all_discounts))
        } else {
            updateActionBarTitle()
            builder.searchQuery(searchQuery)
                    .headerResId(R.layout.view_discount_header)
        }

        // The retry button always falls back to all discounts, even while a search is active.
        builder.paginated(true)
                .listener(HomeDiscountListListener())
                .searchQuery(searchQuery)
                .retryClickListener(View.OnClickListener {
                    listFragment!!.showAllDiscounts()
                })

        listFragment = builder.build() as HomeDiscountListFragment?

        listFragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            // Each call adds a new list fragment under TAG into fragment_container.
            transaction.add(R.id.fragment_container, it, HomeDiscountListFragment.TAG)
            transaction.commit()
        }

        // Taken after the list is built; onActivityResult compares later preference values with
        // it.
        filters = preferences.currentFilters

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()

        interaction = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_filter) {
            openFilters()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the title again now that the view exists, in case onCreateView ran before the
        // action bar was ready.
        updateActionBarTitle()
    }

    override fun notifyInteraction() {
        if (interaction != null) {
            interaction!!.onInteractionRequested()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener so the activity's app bar stops calling into this fragment once its
        // view is gone.
        offsetListener?.let { homeAppBarLayout?.removeOnOffsetChangedListener(it) }
        offsetListener = null
    }

    /**
     * Optional contract for the host activity, reached through notifyInteraction.
     */
    interface Interaction {

        fun onInteractionRequested()

    }

    /**
     * An inner class, so it can read filters and call the fragment's helpers.
     */
    private inner class HomeDiscountListListener : DiscountListListenerImpl() {
        override fun onDiscountClicked(position: Int, discount: Discount, isAdding: Boolean) {
            val activity = this@HomeDiscountFragment.activity ?: return

            val analyticsEvent: MultiCategoriesEvent
            // isAdding chooses between the add-to-favorite and remove-from-favorite events; both
            // carry the same benefit and provider data.
            if (isAdding) {
                analyticsEvent = AddToFavoritePressed(From.Other(R.string.analytics_category_discount_list), discount.benefitId, discount.provider.name)
            } else {
                analyticsEvent = RemoveFromFavoritePressed(From.Other(R.string.analytics_category_discount_list), discount.benefitId, discount.provider.name)
            }

            getTracker(activity).track(analyticsEvent)
        }

        override fun onEmptyViewShown(emptyResultView: EmptyResultView) {
            // Non-default filters give an empty view that offers to clear them; otherwise a plain
            // no-results view is shown.
            val emptySearch: EmptySearch = if (filters != null && filters!!.isNotDefault()) {
                EmptySearchWithFilters {
                    clearFilters(emptyResultView)
                }
            } else {
                // No filters applied
                EmptySearchNoFilters()
            }

            emptySearch.withTrackingQuery(getAnalyticsLabel())
            // Throws if the fragment is detached when the empty view appears.
            emptySearch.withQuery(context!!, buildSearchTitle())
            emptySearch.bindView(emptyResultView).show()
        }

        override fun onDiscountPressed(position: Int, discount: Discount) {
            val activity = this@HomeDiscountFragment.activity ?: return

            getTracker(activity).track(DiscountPressed(
                    From.Other(R.string.analytics_category_discount_list),
                    discount.benefitId,
                    discount.provider.name
            ))

            // The details screen is started from this fragment, not from the child list.
            startActivity(DiscountDetailsIntent(activity, discount))
        }
    }

}
