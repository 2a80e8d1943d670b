/*
 * Filter event for a press on categories that names the chosen category when there is one.
 */
package com.cyralin.app.analytics.events.discount.filters

data class CategoriesPressed(private val categoryName: String?) : FiltersActionEvent() {
    override val name: String = "categories_pressed"

    /**
     * A null categoryName gives null params rather than an empty map.
     */
    override val params = categoryName?.let { mapOf("name" to it) }

    override fun toString(): String {
        return "CategoriesPressed(categoryName=$categoryName)"
    }
}
