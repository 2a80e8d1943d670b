/*
 * Action event for pressing get-discount-online. The caller supplies the category as a constructor
 * argument, and the discount id is the sole parameter.
 */
package com.cyralin.app.analytics.events.discount

import com.cyralin.app.analytics.events.ActionEvent

data class GetDiscountOnlinePressed(
    override val category: String,
    private val discountId: Int
) : ActionEvent() {
    override val name: String = "get_discount_online_pressed"

    private val parameters: Map<String, Int> = mapOf(
        "discount_id" to discountId
    )

    override val params: Map<String, Int> get() {
        return parameters
    }
}
