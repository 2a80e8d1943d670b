/*
 * Describes the "benefit_list_shown" event, with its category set by From and three string
 * parameters fixed at construction.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class BenefitListShown(private val from: From,
                       private val campaignId: String?,
                       private val location: String,
                       private val categoryName: String?) : MultiCategoriesEvent(from) {
    override val name: String = "benefit_list_shown"
    /**
     * A null category name is sent as "All discounts" rather than "N/A", and location is passed
     * through unchanged.
     */
    private val eventParams: Map<String, String> = mapOf(
                "campaign_id" to (campaignId ?: "N/A"),
                "location" to location,
                "category" to (categoryName ?: "All discounts"))
    override val params: Map<String, String> = eventParams

}
