package com.cyralin.app.analytics.events.location

data class SearchLocation(private val query: String) : SearchLocationActionEvent() {

    private val eventName: String = "search_location"

    /**
     * The query is sent untrimmed and unchecked, under the single key query.
     */
    private val parameters: Map<String, String> = mapOf(Pair("query", query))

    override fun getParams(): Map<String, String> {
        return parameters
    }

    override fun getName(): String {
        return eventName
    }
}
