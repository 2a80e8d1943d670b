/*
 * Search-discount event for a top destination tap; as in CategoryPressed, the city name goes under
 * the params key name.
 */
package com.cyralin.app.analytics.events.discount.search

data class TopDestinationPressed(private val cityName: String) : SearchDiscountActionEvent() {
    override val name: String = "top_destination_pressed"

    override val params = mapOf("name" to cityName)

    override fun toString(): String {
        return "TopDestinationPressed(cityName=$cityName)"
    }
}
