/*
 * Builds the "search_location" event in the "Search - Location" category, sending the typed query
 * under the key "query".
 */
package com.cyralin.app.analytics.events.location

/**
 * As a data class, two events with the same query are equal.
 */
data class SearchLocation(private val query: String) : SearchLocationActionEvent() {

    private val eventName: String = "search_location"

    private val parameters: Map<String, String> = mapOf(Pair("query", query))

    override val params: Map<String, String> get() {
        return parameters
    }

    override val name: String get() {
        return eventName
    }
}
