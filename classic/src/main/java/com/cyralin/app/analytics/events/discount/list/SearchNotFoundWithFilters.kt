/*
 * Like SearchNotFound, this event sends the query under the key query, but it uses the event name
 * search_not_found_with_filters.
 */
package com.cyralin.app.analytics.events.discount.list

data class SearchNotFoundWithFilters(private val query: String) : DiscountListActionEvent() {
    override val name = "search_not_found_with_filters"

    override val params = mapOf("query" to query)

    override fun toString(): String {
        return "SearchNotFoundWithFilters(query=$query)"
    }
}
