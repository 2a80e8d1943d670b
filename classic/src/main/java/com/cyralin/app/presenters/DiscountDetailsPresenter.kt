/*
 * Drives a discount's detail screen by loading a discount by id, showing it, recording a
 * BenefitShown analytics event and storing it in `discount`, which Icepick keeps across state
 * saves through @State. Location, favorite-lookup and favorite-toggle requests each run an
 * observable with a NetworkObserver built for the view's activity, whose onNext passes the result
 * to the view. openDiscount acts on whatever `discount` holds, so setDiscount or a successful
 * onBenefitClick must come first. Voucher discounts go through user, network and card-expiry
 * checks. Other discounts show their web url.
 */
package com.cyralin.app.presenters

import com.cyralin.app.analytics.events.From
import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.discount.BenefitShown
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.isExpired
import com.cyralin.app.model.DiscountModel
import com.cyralin.app.model.FavoriteModel
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.DiscountLocation
import com.cyralin.app.model.entities.LocationIds
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.DiscountDetailsVista
import icepick.State
import io.reactivex.Observable
import nl.jool.isic.R

class DiscountDetailsPresenter(
        private val discountModel: DiscountModel,
        private val favoriteModel: FavoriteModel,
        private val preferences: GeneralPreferenceHelper
) : BenefitDetailsPresenter<DiscountDetailsVista>() {
    @JvmField
    @State
    var discount: Discount? = null

    private val analytics: FirebaseAnalytics = FirebaseAnalytics()

    /**
     * Nothing is tracked when the view has no activity. A missing `from` is sent as From.None, and
     * the campaign id is sent as null when params lack it.
     */
    private fun trackBenefitShown(discount: Discount) {
        val activity = view.activity
        activity?.let {
            val tracker = getTracker(it)
            tracker.track(BenefitShown(view.from ?: From.None, discount.benefitId, discount.provider.name,
                    view.params?.getByParam(Params.CampaignID)))
        }
    }

    private fun loadDiscountLocations(observable: Observable<List<DiscountLocation>>) {
        // Runs under the LOAD_DISCOUNT_LOCATION id, and only successful emissions are handled
        // here.
        execute(R.id.LOAD_DISCOUNT_LOCATION, observable, NetworkObserver.Builder<List<DiscountLocation>> {
            setOnNext { view.setLocations(it) }
        }.build(view.activity))
    }

    fun searchIfFavorite(id: Int) {
        execute(R.id.SEARCH_IF_FAVORITE, favoriteModel.isBenefitIdFavorite(id),
                NetworkObserver.Builder<Boolean> {
                    setOnNext { view.setFavoriteVisible(it) }
                }.build(view.activity))
    }

    fun setDiscount(discount: Discount?) {
        this.discount = discount
    }

    fun showContent() {
        view.hideDiscountLocations()
    }

    override fun onBenefitClick(id: Int) {
        // On success the view is updated before tracking, and the discount is then stored so that
        // later openDiscount calls and saved state use it.
        execute(R.id.LOAD_DISCOUNT, discountModel.getDiscount(id), NetworkObserver.Builder<Discount> {
            setOnNext {
                view.showBenefit(it, true)
                trackBenefitShown(it)
                discount = it
            }
            // A 404 is handled here; any other error is left to the default handling
            setServerErrorFilter {
                if (it != null && it.errorCode == 404) {
                    view.showInvalidDynamicLink()
                    return@setServerErrorFilter true
                }
                return@setServerErrorFilter false
            }
        }.build(view.activity))
    }

    override fun onLocationClick(id: Int, locationIds: LocationIds?) {
        // A null locationIds loads locations for the current filters. Otherwise only the given ids
        // are fetched for this discount.
        if (locationIds == null) {
            val observable = discountModel.getLocationsForCurrentFilters(id)
            loadDiscountLocations(observable)
        } else {
            val observable = discountModel.getLocationsForIds(id, locationIds)
            loadDiscountLocations(observable)
        }
    }

    /**
     * Returns Unit when the voucher branch runs. Otherwise it returns the result of
     * showDiscountTitle, or null when there is no discount or no web url.
     */
    fun openDiscount(): Unit? {
        // The checks run in order and the first one that fails shows its view and stops. For
        // example, with no user and no network, only showDiscountError is shown.
        if (discount?.isVoucherRequired == true) {
            if (!preferences.hasCurrentUser()) {
                view.showDiscountError()
                return Unit
            }

            if (!NetworkUtils.isNetworkAvailable(context)) {
                view.showDiscountImage()
                return Unit
            }

            // The `!!` throws if no current card is stored.
            if (preferences.getCurrentIsicCard()!!.isExpired(context)) {
                view.showDiscountNotFound()
                return Unit
            }

            // Reached only when a user exists, the network is available and the card is not
            // expired.
            view.showDiscountLocations()
            return Unit
        }
        return discount?.webUrl?.let { url ->
            view.showDiscountTitle(url)
        }
    }

    fun hideProgress() {
        view.showDiscountDetails()
    }

    fun manageFavorite(item: Discount) {
        // Items without a provider are ignored and no toggle is sent.
        item.provider ?: return

        subscribeWithObserver(favoriteModel.toggleFavorite(item),
                NetworkObserver.Builder<List<Discount>> {
                    setOnNext {
                        // toggleFavorite emits the favorites list after the toggle, so the item's
                        // new state is whether that list contains it.
                        view.setFavorite(it.contains(item))
                    }
                }.build(view.activity))
    }

    fun onActionClicked() {
        // The result of openDiscount is discarded.
        openDiscount()
    }

    fun getTracker(activity: Activity): Tracker<FAEvent> = analytics.getTracker(activity)
}
