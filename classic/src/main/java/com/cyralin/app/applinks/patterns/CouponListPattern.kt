package com.cyralin.app.applinks.patterns

import android.content.Context
import com.cyralin.app.analytics.events.From
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.intent.CouponListIntent
import com.cyralin.app.model.entities.Country
import com.cyralin.app.util.KeySafeMap

/**
 * Maps a dynamic link's parameters to a coupon-list Intent for the country given by GeoID, marked
 * as requiring sign-in.
 */
class CouponListPattern(val from: From) : DynamicLinkPattern(from) {
    override fun createLinkData(context: Context, params: KeySafeMap<String>): DynamicLinkData {
        // A missing GeoID becomes 0L. A non-numeric one is not caught here, so the
        // NumberFormatException reaches the caller.
        val geoId = params[Params.GeoID.name]?.toLong() ?: 0L
        return DynamicLinkData(true, CouponListIntent(context, Country(geoId), from, params))
    }
}
