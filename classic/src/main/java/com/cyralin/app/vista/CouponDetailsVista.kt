/*
 * A coupon details screen, the BenefitDetailsVista for coupons and their locations, with online
 * and in-store use, loading and errors.
 */
package com.cyralin.app.vista

import com.cyralin.app.analytics.events.From
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.model.entities.CouponLocation
import com.cyralin.app.util.KeySafeMap

interface CouponDetailsVista : BenefitDetailsVista<Coupon, CouponLocation> {
    val from: From
    fun getCampaignParams(): KeySafeMap<String>?
    fun onItemLoaded(coupon: Coupon?, fromCache: Boolean) { coupon?.let { showBenefit(it, fromCache) } }
    fun showLoading()
    fun refreshCouponState()
    fun disableLocations()
    /**
     * The default does nothing.
     */
    fun hideCouponView() {}
    fun onNoLocations()
    fun openOnlineUse(coupon: Coupon)
    fun openInStoreUse(coupon: Coupon)
    fun showCardExpiredMessage()
    fun showNetworkError()
}
