/*
 * Builds the "suggestion_selected" event in the "Search - Location" category, sending the chosen
 * suggestion text under the key "suggestion".
 */
package com.cyralin.app.analytics.events.location

data class SuggestionSelected(private val suggestion: String) : SearchLocationActionEvent() {

    private val eventName: String = "suggestion_selected"

    /**
     * A single-entry map, fixed at construction.
     */
    private val parameters: Map<String, String> = mapOf(Pair("suggestion", suggestion))

    override val params: Map<String, String> get() {
        return parameters
    }

    override val name: String get() {
        return eventName
    }
}
