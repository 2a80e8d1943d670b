/*
 * A paginated coupon list: it replaces, appends or clears coupons, shows a count and country, and
 * reports empty, link, connection and load errors.
 */
package com.cyralin.app.vista

import com.cyralin.app.analytics.events.From
import com.cyralin.app.model.entities.Country
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.util.KeySafeMap

interface CouponListVista : PaginatedVista {
    /**
     * The result may be null, unlike the non-null from in CouponDetailsVista.
     */
    fun getFrom(): From?
    fun getCampaignParams(): KeySafeMap<String>?
    fun setCountry(country: Country)
    fun showCouponCount(couponNumber: Int)
    fun showCoupons(couponList: List<Coupon>)
    fun appendCoupons(couponList: List<Coupon>)
    fun clearCoupons()
    fun showNoItemsFound()
    fun showInvalidLinkMessage()
    fun showConnectionError()
    fun showLoadError()
    fun showCardExpiredMessage()
}
