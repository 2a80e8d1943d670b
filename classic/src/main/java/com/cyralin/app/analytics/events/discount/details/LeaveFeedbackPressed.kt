/*
 * Reports a leave-feedback press, taking its category from DiscountDetailsActionEvent and sending
 * the discount name.
 */
package com.cyralin.app.analytics.events.discount.details

data class LeaveFeedbackPressed(private val discountName: String) : DiscountDetailsActionEvent() {

    override val name: String = "leave_feedback_pressed"

    private val parameters: Map<String, String> = mapOf(
        "discount_name" to discountName
    )

    override val params: Map<String, String> get() {
        return parameters
    }
}
