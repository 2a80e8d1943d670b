/*
 * Searches discounts for a typed location name and an optional category name. It resolves the
 * location and the category in parallel, saves the location to preferences, and then runs either a
 * category search or a load of the full list. fetchLocation and fetchCategory are combined by zip,
 * whose callback saves each location before it passes the paired category on to setOnNext. An
 * empty location search becomes NoLocationFoundException; the error filter reports it to the view
 * and loads the unfiltered discounts instead. Each result is tracked as a benefit-list event,
 * together with the view's campaign parameter and the current location label.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.coupon.BenefitListShown
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.extensions.isNotZero
import com.cyralin.app.model.CategoryModel
import com.cyralin.app.model.CityModel
import com.cyralin.app.model.DiscountModel
import com.cyralin.app.model.FavoriteModel
import com.cyralin.app.model.entities.Category
import com.cyralin.app.model.entities.GeoLocation
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.util.LocationUtils
import com.cyralin.app.vista.HomeDiscountListVista
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import nl.jool.isic.R

class HomeDiscountListPresenter(private val cityModel: CityModel, private val categoryModel: CategoryModel,
                                discountModel: DiscountModel, favoriteModel: FavoriteModel,
                                preferences: GeneralPreferenceHelper) : AbsDiscountListPresenter<HomeDiscountListVista>(discountModel, favoriteModel, preferences) {

    private val analytics = FirebaseAnalytics()

    fun searchDiscountsByLocation(locationName: String, categoryName: String?) {
        // Because of zip, the category only reaches setOnNext once a location has been emitted. An
        // error from either source fails the whole query.
        val discountQuery = Observable.zip(
                fetchLocation(locationName),
                fetchCategory(categoryName),
                BiFunction<GeoLocation, Category, Category> { location, category ->
                    val context = ISICApplication.getInstance()
                    LocationUtils.saveGeoLocation(context, getPreferences(), location)
                    category
                })
                .applyBackgroundObservable()
        val vista = view as HomeDiscountListVista
        execute(R.id.SEARCH_DISCOUNT_BY_LOCATION, discountQuery, NetworkObserver.Builder<Category>({
            setOnSubscribe { vista.setLoading(true) }
            setOnCancel { vista.setLoading(false) }
            setOnStart { vista.showNoInternetError() }
            // Returns true only for NoLocationFoundException, after the view is told and the full
            // list is loaded. Every other error returns false.
            setErrorFilter { t ->
                if (t is NoLocationFoundException) {
                    view.onError(t)
                    loadDiscounts()
                    return@setErrorFilter true
                } else return@setErrorFilter false
            }
            setOnNext { category ->
                val id = category.categoryId
                // A zero category id means no category filter: the full list loads and
                // showSearchResults receives null instead of a query.
                val query = if (id.isNotZero) {
                    val query = SearchQuery(category)
                    searchDiscounts(query)
                    query
                } else {
                    loadDiscounts()
                    null
                }
                // Tracking runs for both branches, so the event is sent whether or not a category
                // search happened.
                trackBenefitListShown(vista.from, category.defaultName)
                vista.showSearchResults(query)
            }
        }).build(vista.activity))
    }

    /**
     * True when any of the location's names equals the given name, ignoring case. For example,
     * "paris" matches "Paris".
     */
    private fun hasLocationNamed(location: GeoLocation, name: String?): Boolean {
        return location.locations.any { it.name.equals(name, ignoreCase = true) }
    }

    private fun fetchCategory(categoryName: String?): Observable<Category> {
        // A null name skips loading and emits the empty category at once. Otherwise every loaded
        // category whose default name matches case-insensitively is emitted, with the empty
        // category as the only item when none match.
        return if (categoryName != null) {
            categoryModel.loadCategories(true)
                    .flatMap { Observable.fromIterable(it) }
                    .filter { category -> category.defaultName.equals(categoryName, ignoreCase = true) }
                    .defaultIfEmpty(Category.Factory.createEmptyCategory())
        } else Observable.just(Category.Factory.createEmptyCategory())
    }

    // Prefers the first result if it matches the name, otherwise any matching result, falling back to the first one
    private fun fetchLocation(locationName: String): Observable<GeoLocation> {
        return cityModel.searchLocations(locationName).flatMap { geoLocations ->
            if (geoLocations.isEmpty()) {
                // The error reaches the presenter's error filter through zip. Nothing is saved,
                // and no category is used.
                Observable.error(NoLocationFoundException(locationName))
            } else if (hasLocationNamed(geoLocations[0], locationName)) {
                Observable.just(geoLocations[0])
            } else {
                // Every matching location passes the filter, so more than one may be emitted. For
                // example, with results [A, B] where only B's names match, B is emitted; if
                // neither matches, A is emitted.
                Observable.just(geoLocations)
                        .flatMap { Observable.fromIterable(it) }
                        .filter { g -> hasLocationNamed(g, locationName) }
                        .defaultIfEmpty(geoLocations[0])
            }
        }
    }

    fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }

    private fun trackBenefitListShown(from: From, category: String?) {
        (view as HomeDiscountListVista).activity?.let {
            val tracker = getTracker(it)
            val params = (view as HomeDiscountListVista).params
            val campaign = params?.getByParam(Params.CampaignID)
            val location = LocationUtils.getLocationLabel(context, getPreferences().currentFilters)
            tracker.track(BenefitListShown(from, campaign, location, category))
        }
    }

    /**
     * The message is the searched name followed by " is not found".
     */
    class NoLocationFoundException(name: String) : Exception("$name is not found")
}
