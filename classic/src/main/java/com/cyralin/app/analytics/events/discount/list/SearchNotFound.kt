/*
 * Discount-list event for a search with no results; the non-null query is the only params entry,
 * under the key query.
 */
package com.cyralin.app.analytics.events.discount.list

data class SearchNotFound(private val query: String) : DiscountListActionEvent() {
    override val name = "search_not_found"

    override val params = mapOf("query" to query)

    override fun toString(): String {
        return "SearchNotFound(query=$query)"
    }
}
