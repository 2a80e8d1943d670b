/*
 * Describes the "discount_pressed" analytics event. The origin goes to MultiCategoriesEvent, and
 * the discount id and name are reported as parameters.
 */
package com.cyralin.app.analytics.events.discount

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class DiscountPressed(
    private val from: From,
    private val discountId: Int,
    private val discountName: String
) : MultiCategoriesEvent(from) {
    override val name: String = "discount_pressed"

    /**
     * Computed once when the event is constructed; params returns this same map on every read.
     */
    private val parameters: Map<String, Any> = mapOf(
        "discount_id" to discountId,
        "discount_name" to discountName
    )

    override val params: Map<String, Any> get() {
        return parameters
    }
}
