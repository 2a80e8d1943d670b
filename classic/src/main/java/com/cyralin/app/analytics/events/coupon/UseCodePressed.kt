/*
 * Reports a use-code press as an analytics event with a fixed name, passing from on to
 * MultiCategoriesEvent and exposing a discount parameter map built once.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class UseCodePressed(
    private val from: From,
    private val discountId: Int,
    private val discountName: String,
    private val campaignId: String?
) : MultiCategoriesEvent(from) {
    override val name: String = "use_code_pressed"

    /**
     * A null campaignId becomes "N/A", because the map's values are typed as non-null Any.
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
