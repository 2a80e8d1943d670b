/*
 * Reports the "multiple_discount_pressed" action under the category inherited from
 * DiscountListMapActionEvent, with the provider name as its parameter.
 */
package com.cyralin.app.analytics.events.discount

data class MultipleDiscountPressed(private val provideName: String) : DiscountListMapActionEvent() {
    override val name: String = "multiple_discount_pressed"

    private val parameters: Map<String, String> = mapOf(
        "provider_name" to provideName
    )

    override val params: Map<String, String> get() {
        return parameters
    }
}
