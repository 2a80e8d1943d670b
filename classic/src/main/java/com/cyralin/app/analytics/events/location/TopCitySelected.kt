/*
 * Builds the "top_city_selected" event in the "Search - Location" category, sending the chosen
 * city under the key "city_name".
 */
package com.cyralin.app.analytics.events.location

data class TopCitySelected(private val cityName: String) : SearchLocationActionEvent() {

    private val eventName: String = "top_city_selected"

    /**
     * A single-entry map, fixed at construction.
     */
    private val parameters: Map<String, String> = mapOf(Pair("city_name", cityName))

    override val params: Map<String, String> get() {
        return parameters
    }

    override val name: String get() {
        return eventName
    }
}
