/*
 * Search-discount event for a suggestion tap; the suggestion text goes under the params key name.
 */
package com.cyralin.app.analytics.events.discount.search

data class SuggestionPressed(private val suggestion: String) : SearchDiscountActionEvent() {
    override val name: String = "suggestion_pressed"

    override val params = mapOf("name" to suggestion)

    override fun toString(): String {
        return "SuggestionPressed(suggestion=$suggestion)"
    }
}
