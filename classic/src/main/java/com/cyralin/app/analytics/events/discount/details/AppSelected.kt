/*
 * Records which app was chosen when sharing a discount, as an action event in the "Share discount"
 * category.
 */
package com.cyralin.app.analytics.events.discount.details

import com.cyralin.app.analytics.events.ActionEvent

data class AppSelected(private val appName: String) : ActionEvent() {

    override val name: String = "app_selected"

    override val category: String = "Share discount"

    /**
     * The chosen app is sent under the generic key "name".
     */
    private val parameters: Map<String, String> = mapOf(
        "name" to appName
    )

    override val params: Map<String, String> get() {
        return parameters
    }
}
