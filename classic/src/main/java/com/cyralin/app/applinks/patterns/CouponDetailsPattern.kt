/*
 * Maps a dynamic link's parameters to a coupon-details Intent that requires sign-in. The Intent
 * carries the benefit id, the geo id, the source and the raw parameters.
 */
package com.cyralin.app.applinks.patterns

import android.content.Context
import com.cyralin.app.analytics.events.From
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.intent.CouponDetailsIntent
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.util.KeySafeMap

class CouponDetailsPattern(val from: From) : DynamicLinkPattern(from) {
    override fun createLinkData(context: Context, params: KeySafeMap<String>): DynamicLinkData {
        // A missing or non-numeric BenefitID, such as "12a", falls back to 0.
        val id = try {
            params[Params.BenefitID.name]?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            0
        }
        val geoId = params[Params.GeoID.name]?.toLong() ?: 0L
        return DynamicLinkData(true, CouponDetailsIntent(context, Coupon(id), geoId, from, params))
    }
}
