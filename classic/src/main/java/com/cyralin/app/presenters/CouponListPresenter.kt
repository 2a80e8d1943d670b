/*
 * Shows a paged list of coupons for one country and resolves that country when the view attaches.
 * The country must be set through setCountry before attachView, because attachView reads its id
 * from a lateinit field. attachView first shows an expired-card notice if needed, then looks the
 * country up off a local mapper. On success the presenter stores the country, passes it to the
 * view and logs an analytics event unless the card is expired. loadCoupon fetches the first page
 * and loadMoreCoupon appends later ones, and both switch the view's loading state through a shared
 * observer base.
 */
package com.cyralin.app.presenters

import com.cyralin.app.analytics.events.From
import com.cyralin.app.vista.activity
import android.app.Activity
import android.content.Context

import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.coupon.CountryLimitedOffersShown
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.extensions.isNotEmpty
import com.cyralin.app.model.CouponModel
import com.cyralin.app.model.entities.Benefit
import com.cyralin.app.model.entities.Country
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.model.entities.ServerError
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.BaseObserver
import com.cyralin.app.util.mapping.country.CountriesListMapper
import com.cyralin.app.vista.CouponListVista

import nl.jool.isic.R

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

class CouponListPresenter(private val model: CouponModel,
                          private val preferenceHelper: GeneralPreferenceHelper) : PaginatedListPresenter<Benefit, CouponListVista>() {

    private val analytics = FirebaseAnalytics()
    /**
     * Holds the caller's country until loadCountry replaces it with the instance found by the
     * mapper.
     */
    private lateinit var country: Country

    // Only reported as expired while the view is attached to an activity
    private val isCardExpired: Boolean
        get() {
            val details = preferenceHelper.currentUser
            val isicCard = details?.isicCard
            // The result is false when there is no current user, no card, no activity or a null
            // expiry flag.
            return if (view.activity != null) isicCard?.isExpired ?: false else false
        }

    override fun attachView(view: CouponListVista) {
        super.attachView(view)
        if (isCardExpired) {
            this.view.showCardExpiredMessage()
        }
        // This throws UninitializedPropertyAccessException if setCountry was not called first.
        loadCountry(country.id)
    }

    private fun loadCountry(countryId: Long) {
        val context: Context = context
        val countriesListMapper = CountriesListMapper.getInstance(context.applicationContext)
        // The lookup runs only when executeSingle subscribes, not when the Single is built.
        val single = Single.create { emitter: SingleEmitter<Country> ->
            val country = countriesListMapper.findCountry(countryId)
            if (country != null) {
                emitter.onSuccess(country)
            } else {
                // Reported as a 404 so the observer can tell it apart from other failures
                emitter.onError(HttpException(Response.error<Any?>(404, "No country found".toResponseBody("text".toMediaTypeOrNull()))))
            }
        }
        executeSingle(R.id.LOAD_COUNTRY, single.applyBackgroundSingle(), object : BaseObserver<Country>(context) {
            override fun onNext(country: Country) {
                super.onNext(country)
                // The label is needed because the onNext parameter shadows the presenter's country
                // field.
                this@CouponListPresenter.country = country
                view.setCountry(country)

                // Analytics is skipped for expired cards, matching the notice shown in attachView.
                if (!isCardExpired) {
                    view.activity?.let {
                        createTracker(it)
                                .track(CountryLimitedOffersShown(
                                        view.getFrom() ?: From.None,
                                        view.getCampaignParams()?.getByParam(Params.CampaignID),
                                        country.englishName
                                ))
                    }
                }
            }


            override fun onError(e: Throwable) {
                // Every HttpException, including the synthetic 404 above, is treated as a bad
                // link; other errors go to the base observer.
                if (e is HttpException) {
                    view.showInvalidLinkMessage()
                } else {
                    super.onError(e)
                }
            }
        })
    }

    private fun loadCouponPage(countryId: Long): Single<List<Coupon>> {
        // Each request asks for 10 items starting from the base's loaded count, so loaded = 20
        // requests the next 10 after the first 20.
        return model.getCoupons(loaded, 10, countryId).map { couponResponse ->
            total = couponResponse.count
            // The total and the shown count are refreshed from every page response, not only the
            // first.
            view.showCouponCount(total)
            return@map couponResponse.items.benefits
        }
    }

    fun loadCoupon(countryId: Long) {
        // The !! throws if the view is no longer attached to an activity.
        executeSingle(R.id.LOAD_COUPON_LIST, loadCouponPage(countryId), object : CouponResultObserver(view.activity!!) {
            override fun onNext(couponList: List<Coupon>) {
                super.onNext(couponList)
                // An empty first page shows the empty state instead of an empty list.
                if (couponList.isEmpty()) {
                    view.showNoItemsFound()
                } else {
                    view.showCoupons(couponList)
                }
            }
        })
    }

    fun loadMoreCoupon(countryId: Long) {
        // Later pages use the same request id as the first page.
        executeSingle(R.id.LOAD_COUPON_LIST, loadCouponPage(countryId), object : CouponResultObserver(view.activity!!) {
            override fun onNext(couponList: List<Coupon>) {
                super.onNext(couponList)
                // An empty later page leaves the list unchanged.
                if (couponList.isNotEmpty()) {
                    view.appendCoupons(couponList)
                }
            }
        })
    }

    fun setCountry(country: Country) {
        this.country = country
    }

    fun createTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }

    /**
     * Pairs setLoading(true) on subscribe with setLoading(false) on finish, and maps each failure
     * kind to a view error.
     */
    abstract inner class CouponResultObserver(context: Activity) : PaginatedListPresenter<Benefit, CouponListVista>.PaginatedResultObserver<Coupon>(context) {
        override fun onFinished() {
            super.onFinished()
            setLoading(false)
        }

        override fun onNoInternetConnection() {
            super.onNoInternetConnection()
            // A missing connection gets its own message, while server and unexpected errors share
            // showLoadError.
            view.showConnectionError()
        }

        override fun onServerError(error: ServerError) {
            super.onServerError(error)
            view.showLoadError()
        }

        override fun onUnexpectedError(e: Throwable) {
            super.onUnexpectedError(e)
            view.showLoadError()
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            setLoading(true)
        }

    }
}
