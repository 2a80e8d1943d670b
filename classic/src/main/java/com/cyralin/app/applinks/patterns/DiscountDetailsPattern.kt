/*
 * Maps a dynamic link's parameters to a discount-details Intent for the BenefitID, without
 * requiring sign-in.
 */
package com.cyralin.app.applinks.patterns

import android.content.Context
import com.cyralin.app.analytics.events.From
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.intent.DiscountDetailsIntent
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.util.KeySafeMap

class DiscountDetailsPattern(val from: From) : DynamicLinkPattern(from) {
    override fun createLinkData(context: Context, params: KeySafeMap<String>): DynamicLinkData {
        // An absent or non-numeric BenefitID gives id 0, so for example "abc" opens Discount(0).
        val id = try {
            params[Params.BenefitID.name]?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            0
        }
        // authRequired keeps its default of false, unlike in the coupon patterns.
        return DynamicLinkData(intent = DiscountDetailsIntent(context, Discount(id), from, params))
    }
}
