/*
 * Filter event recording which card type was picked; the given type is the only params entry,
 * under the key type.
 */
package com.cyralin.app.analytics.events.discount.filters

data class CardTypePressed(private val type: String) : FiltersActionEvent() {
    override val name = "card_type_pressed"

    override val params = mapOf("type" to type)

    override fun toString(): String {
        return "CardTypePressed(type=$type)"
    }
}
