/*
 * Describes the "show_code_pressed" event. Unlike OfferPressed, it takes a From, so its category
 * follows the From passed in, and it sends the discount ID as an Int plus the discount name.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class ShowCodePressed(
        private val from: From,
        private val discountId: Int,
        private val discountName: String) : MultiCategoriesEvent(from) {
    override val name: String = "show_code_pressed"
    private val eventParams: Map<String, Any> = mapOf("discount_id" to discountId,
            "discount_name" to discountName)
    override val params: Map<String, Any> get() = eventParams

}
