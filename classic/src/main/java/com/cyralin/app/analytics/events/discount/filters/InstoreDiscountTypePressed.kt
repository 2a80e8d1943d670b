/*
 * Filter event for the in-store discount type choice; the given status string is the only params
 * entry, under the key status.
 */
package com.cyralin.app.analytics.events.discount.filters

data class InstoreDiscountTypePressed(private val status: String) : FiltersActionEvent() {
    override val name = "instore_discount_type_pressed"

    override val params = mapOf("status" to status)

    override fun toString(): String {
        return "InstoreDiscountTypePressed(status=$status)"
    }
}
