/*
 * Describes the "limited_offer_shown" event with its category from From, sending discount details
 * and the campaign.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class LimitedOfferShown(
        private val from: From,
        private val discountId: Int,
        private val discountName: String,
        private val campaignId: String?): MultiCategoriesEvent(from) {
    override val name: String = "limited_offer_shown"
    /**
     * Discount ID stays an Int, so values are typed Any, and only the campaign ID is optional,
     * falling back to "N/A".
     */
    private val eventParams: Map<String, Any> = mapOf(
            "discount_id" to discountId,
            "discount_name" to discountName,
            "campaign_id" to (campaignId ?: "N/A"))
    override val params: Map<String, Any> = eventParams

}
