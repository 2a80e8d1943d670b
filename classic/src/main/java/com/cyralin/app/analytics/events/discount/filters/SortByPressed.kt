/*
 * Filter event for a sort choice; the chosen keyword is the only params entry, under the key
 * keyword.
 */
package com.cyralin.app.analytics.events.discount.filters

data class SortByPressed(private val keyword: String) : FiltersActionEvent() {
    override val name: String = "sort_by_pressed"

    override val params = mapOf("keyword" to keyword)

    override fun toString(): String {
        return "SortByPressed(keyword=$keyword)"
    }
}
