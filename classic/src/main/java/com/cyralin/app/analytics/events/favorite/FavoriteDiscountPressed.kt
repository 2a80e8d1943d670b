/*
 * Builds the "favourite_discount_pressed" action event, with the category fixed to "Favourites"
 * and the discount id and name as parameters.
 */
package com.cyralin.app.analytics.events.favorite

import com.cyralin.app.analytics.events.ActionEvent

data class FavoriteDiscountPressed(private val discountId: Int, private val discountName: String) : ActionEvent() {

    private val eventName: String = "favourite_discount_pressed"
    private val eventCategory: String = "Favourites"

    /**
     * Uses the same keys as the add and remove favourite events, so a discount is reported the
     * same way in all three.
     */
    private val parameters: Map<String, Any> = mapOf(Pair("discount_id", discountId), Pair("discount_name", discountName))

    override val params: Map<String, Any> get() {
        return parameters
    }

    override val category: String get() {
        return eventCategory
    }

    override val name: String get() {
        return eventName
    }

}
