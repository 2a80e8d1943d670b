/*
 * Search-discount event for a category tap; the category name goes under the params key name, not
 * categoryName.
 */
package com.cyralin.app.analytics.events.discount.search

data class CategoryPressed(private val categoryName: String) : SearchDiscountActionEvent() {
    override val name: String = "category_pressed"

    override val params = mapOf("name" to categoryName)

    override fun toString(): String {
        return "CategoryPressed(categoryName=$categoryName)"
    }
}
