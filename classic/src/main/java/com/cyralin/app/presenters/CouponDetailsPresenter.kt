/*
 * Loads one coupon's details and its locations, and refreshes how many of its vouchers are used.
 * Coupon loads go through createObserverBuilder, whose onNext shows the coupon or disables
 * locations when it is expired, may log an analytics event, and then keeps the coupon. The kept
 * coupon drives the later expiry checks, refreshView and refreshUseCouponState. geoId is saved and
 * restored by Icepick.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.coupon.LimitedOfferShown
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.extensions.isExpired
import com.cyralin.app.model.CouponModel
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.model.entities.CouponLocation
import com.cyralin.app.model.entities.LocationIds
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.CouponDetailsVista
import icepick.State
import nl.jool.isic.R

class CouponDetailsPresenter(private val couponModel: CouponModel, private val preferences: GeneralPreferenceHelper):
        BenefitDetailsPresenter<CouponDetailsVista>() {

    /**
     * Stays null until the first successful coupon load, and is replaced by each later one through
     * setCoupon.
     */
    private var coupon: Coupon? = null
    private val analytics = FirebaseAnalytics()

    @JvmField
    @State
    var geoId: Long = 0

    override fun onBenefitClick(benefitId: Int) {
        // Once a loaded coupon is expired, it is not loaded again. Before the first load coupon is
        // null and counts as not expired.
        if (!isCouponExpired) {
            execute(R.id.LOAD_COUPON, couponModel.getCoupon(benefitId), createObserverBuilder {
            }.build(view.activity))
        }
    }

    private val isCouponExpired: Boolean get() {
        return coupon?.isExpired ?: false
    }

    /**
     * The caller's block adds its own handlers, as refreshUseCouponState does with onSubscribe,
     * onCancel and an error filter. The handlers set in apply below are shared by both coupon
     * loads.
     */
    private fun createObserverBuilder(init: NetworkObserver.Builder<Coupon>.() -> Unit): NetworkObserver.Builder<Coupon> {
        val observerBuilder = NetworkObserver.Builder<Coupon>(init)
        return observerBuilder.apply {
            onStart = {
                view.showNetworkError()
            }

            // Only error code 404 shows the invalid link message and returns true. Any other code,
            // or a null error, returns false.
            setServerErrorFilter { e ->
                if (e?.errorCode == 404) {
                    view.showInvalidDynamicLink()
                    true
                } else {
                    false
                }
            }

            // The analytics event is sent only when hasIsicCard returns false and the view still
            // has an activity.
            onNext = {
                if (it.isExpired) {
                    view.disableLocations()
                } else {
                    view.onItemLoaded(it, true)
                }

                // track the visibility with analytics if no isic card present
                if (!hasIsicCard()) {
                    view.activity?.let { activity ->
                        createTracker(activity).track(LimitedOfferShown(view.from, it.benefitId, it.provider.name, view.getCampaignParams()?.getByParam(Params.CampaignID)))
                    }
                }

                setCoupon(it)
            }
        }
    }

    override fun onLocationClick(benefitId: Int, ids: LocationIds?) {
        if (!isCouponExpired) {
            // Location results go straight to the view and are not kept in the presenter.
            execute(R.id.LOAD_COUPON_LOCATION, couponModel.getCouponLocations(benefitId, ids), NetworkObserver.Builder<List<CouponLocation>> {
                onNext = { view.setLocations(it) }
            }.build(view.activity))
        }
    }

    override fun attachView(view: CouponDetailsVista) {
        super.attachView(view)

        // Any attach with an expired card shows the message again, including an attach on a
        // recreated screen.
        if (hasIsicCard()) {
            view.showCardExpiredMessage()
        }
    }

    fun hasIsicCard(): Boolean {
        // True only when a current user exists, has a card and that card reports expired. No user
        // or no card gives false.
        val isicCard = preferences.getCurrentUser()?.isicCard
        return isicCard?.isExpired(context) ?: false
    }

    fun refreshView() {
        // when takes the first matching branch, so network and card checks win over the coupon
        // state. A null coupon shows nothing.
        when {
            !NetworkUtils.isNetworkAvailable(context) -> view.showNetworkError()
            hasIsicCard() -> view.showCardExpiredMessage()
            isCouponExpired -> view.disableLocations()
            coupon?.isAvailableOnline == true -> coupon?.let { view.openOnlineUse(it) }
            coupon?.isAvailableOnline == false -> coupon?.let { view.openInStoreUse(it) }
        }
    }

    fun refreshUseCouponState(benefitId: Int) {
        coupon?.let {
            // Updates the held coupon in place. usedVoucher becomes true once issued reaches the
            // limit, e.g. limit 3, issued 3. With no limit it stays unchanged.
            val couponObservable = couponModel.getVoucherCount(benefitId).map { voucherCount ->
                it.setTotalIssuedVoucher(voucherCount.totalIssuedVoucher)
                // The limit is cut to Int before the compare, e.g. usageLimit 3 and
                // totalIssuedVoucher 2 gives false.
                it.voucherSetting?.usageLimit?.toInt()?.let { usageLimit ->
                    it.setUsedVoucher(voucherCount.totalIssuedVoucher >= usageLimit)
                }
                it
            }
            // Reuses createObserverBuilder, so the updated coupon goes through the same onNext
            // display path.
            subscribeSingle(couponObservable.applyBackgroundSingle(), createObserverBuilder {
                // Each of these three handlers asks the view to refresh its coupon state or show
                // loading. None of them changes the held coupon.
                onSubscribe = { view.showLoading() }
                onCancel = { view.refreshCouponState() }
                // Any error also refreshes the coupon state, and returning false passes the error
                // on to the builder.
                setErrorFilter {
                    view.refreshCouponState()
                    false
                }
            }.build(view.activity))
        }
    }

    fun setCoupon(coupon: Coupon) {
        this.coupon = coupon
    }

    /**
     * Each call asks the shared FirebaseAnalytics instance for a tracker bound to the given
     * activity.
     */
    fun createTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }
}
