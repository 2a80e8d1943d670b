/*
 * Carries a coupon and a country geo id to CouponDetailsActivity, along with the source and params
 * handled by BaseNotificationIntent. countryGeoId reads 0 when absent.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.ui.CouponDetailsActivity
import com.cyralin.app.util.KeySafeMap

class CouponDetailsIntent : BaseNotificationIntent {

    companion object {
        private const val EXTRA_COUPON = "coupon"
        private const val EXTRA_COUNTRY_GEO_ID = "countryGeoId"
    }

    val coupon: Coupon?
        get() = getParcelableExtra(EXTRA_COUPON)

    val countryGeoId: Long
        get() = getLongExtra(EXTRA_COUNTRY_GEO_ID, 0L)

    constructor(context: Context, coupon: Coupon, countryGeoId: Long, from: From = From.None, params: KeySafeMap<String>? = null) : super(context, CouponDetailsActivity::class.java, from, params) {
        putExtra(EXTRA_COUPON, coupon)
        putExtra(EXTRA_COUNTRY_GEO_ID, countryGeoId)
    }

    /**
     * This form names no target activity and sets only the coupon, so countryGeoId reads 0.
     */
    constructor(coupon: Coupon) : super() {
        putExtra(EXTRA_COUPON, coupon)
    }

    /**
     * Wraps a received intent so its coupon extras can be read through these properties.
     */
    constructor(intent: Intent) : super(intent)
}
