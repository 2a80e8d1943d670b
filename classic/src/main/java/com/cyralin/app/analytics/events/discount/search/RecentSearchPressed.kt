/*
 * Event for a tap on a recent search; it sets no category itself but hands from to
 * MultiCategoriesEvent, and only the keyword goes into params.
 */
package com.cyralin.app.analytics.events.discount.search

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class RecentSearchPressed(private val from: From, private val keyword: String) : MultiCategoriesEvent(from) {
    override val name: String = "recent_search_pressed"

    override val params = mapOf("keyword" to keyword)

    override fun toString(): String {
        return "RecentSearchPressed(from=$from, keyword=$keyword)"
    }
}
