/*
 * An action event with a fixed name and a single country_name parameter; concrete subclasses
 * supply the category.
 */
package com.cyralin.app.analytics.events

abstract class CountryPressed(countryName: String) : ActionEvent() {
    override val name: String = "country_pressed"
    override val params: Map<String, String>? = mapOf(
            "country_name" to countryName
    )
}
