/*
 * Builds the "benefit_shown" analytics event for a discount. The origin goes to
 * MultiCategoriesEvent, and the discount fields are exposed as a fixed parameter map.
 */
package com.cyralin.app.analytics.events.discount

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class BenefitShown(
    private val from: From,
    private val discountId: Int,
    private val discountName: String,
    private val campaignId: String?
) : MultiCategoriesEvent(from) {
    override val name: String = "benefit_shown"

    /**
     * Built once at construction. A null campaignId is sent as "N/A" because the map holds only
     * non-null values.
     */
    private val parameters: Map<String, Any> = mapOf(
        "discount_id" to discountId,
        "discount_name" to discountName,
        "campaign_id" to (campaignId ?: "N/A")
    )

    override val params: Map<String, Any> get() {
        return parameters
    }
}
