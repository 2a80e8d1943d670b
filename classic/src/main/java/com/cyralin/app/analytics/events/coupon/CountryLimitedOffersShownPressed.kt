/*
 * Describes the "country_limited_offers_shown_pressed" event with its category from From, sending
 * the campaign, discount ID and discount name.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class CountryLimitedOffersShownPressed(
        private val from: From,
        private val campaignId: String?,
        private val discountId: Int,
        private val discountName: String
) : MultiCategoriesEvent(from) {
    override val name: String = "country_limited_offers_shown_pressed"
    /**
     * The map is typed Any because discount_id stays an Int; a null campaign with discount 7 gives
     * campaign_id "N/A" and discount_id 7.
     */
    private val eventParams: Map<String, Any> = mapOf("campaign_id" to (campaignId ?: "N/A"),
            "discount_id" to discountId,
            "discount_name" to discountName)
    override val params: Map<String, Any> get() = eventParams

}
