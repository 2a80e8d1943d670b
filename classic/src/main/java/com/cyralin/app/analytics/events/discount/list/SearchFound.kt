/*
 * Discount-list event for a search that found results; params hold the query, or are null when the
 * query is null.
 */
package com.cyralin.app.analytics.events.discount.list

data class SearchFound(private val query: String?) : DiscountListActionEvent() {
    override val name = "search_found"

    override val params = query?.let { mapOf("query" to it) }

    override fun toString(): String {
        return "SearchFound(query=$query)"
    }
}
