/*
 * Records "offer_pressed" in Limited offers through CouponActionEvent, sending the discount ID as
 * an Int and the discount name.
 */
package com.cyralin.app.analytics.events.coupon

data class OfferPressed(private val discountId: Int,
                   private val discountName: String): CouponActionEvent() {
    override val name: String = "offer_pressed"
    private val eventParams: Map<String, Any> = mapOf("discount_id" to discountId,
            "discount_name" to discountName)
    override val params: Map<String, Any> get() = eventParams

}
