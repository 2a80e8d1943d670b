/*
 * Builds the "add_to_favourite_pressed" analytics event, with the discount's id and name as
 * parameters; the From value goes to MultiCategoriesEvent, and no category is set here.
 */
package com.cyralin.app.analytics.events.favorite

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class AddToFavoritePressed(private val from: From, private val discountId: Int, private val discountName: String) :
    MultiCategoriesEvent(from) {

    private val eventName: String = "add_to_favourite_pressed"

    /**
     * Built once at construction, so every read of params returns this same map.
     */
    private val parameters: Map<String, Any> =
        mapOf(Pair("discount_id", discountId), Pair("discount_name", discountName))

    override val params: Map<String, Any> get() {
        return parameters
    }

    override val name: String get() {
        return eventName
    }

}
