/*
 * Describes the "country_limited_offers_shown" event with its category from From. Campaign ID and
 * country name are both optional, each becomes "N/A" when null, so both keys are always sent.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class CountryLimitedOffersShown(
        private val from: From,
        private val campaignId: String?,
        private val countryName: String?
) : MultiCategoriesEvent(from) {
    override val name: String = "country_limited_offers_shown"
    private val eventParams: Map<String, String> = mapOf("campaign_id" to (campaignId ?: "N/A"),
            "country_name" to (countryName ?: "N/A"))
    override val params: Map<String, String> = eventParams

}
