/*
 * Builds the "remove_from_favourite_pressed" analytics event, with the discount id and name as
 * parameters; the From value goes to MultiCategoriesEvent and no category is set here.
 */
package com.cyralin.app.analytics.events.favorite

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class RemoveFromFavoritePressed(private val from: From, private val discountId: Int, private val discountName: String) : MultiCategoriesEvent(from) {

    private val eventName: String = "remove_from_favourite_pressed"

    /**
     * Computed once per instance; params returns this map unchanged.
     */
    private val parameters: Map<String, Any> = mapOf(Pair("discount_id", discountId), Pair("discount_name", discountName))


    override val params: Map<String, Any> get() {
        return parameters
    }

    override val name: String get() {
        return eventName
    }

}
