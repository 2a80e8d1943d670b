/*
 * Search-discount event for a keyword tap; the tapped keyword is the only params entry, under the
 * key keyword.
 */
package com.cyralin.app.analytics.events.discount.search

data class KeywordPressed(private val keyword: String) : SearchDiscountActionEvent() {
    override val name: String = "keyword_pressed"

    override val params = mapOf("keyword" to keyword)

    override fun toString(): String {
        return "KeywordPressed(keyword=$keyword)"
    }
}
