/*
 * Builds the "pin_pressed" analytics event with the discount id and name; the From value goes to
 * MultiCategoriesEvent, which supplies the category.
 */
package com.cyralin.app.analytics.events.location

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class PinPressed(private val from: From, private val discountId: Int, private val discountName: String) :
    MultiCategoriesEvent(from) {

    private val eventName: String = "pin_pressed"

    /**
     * Built once when the event is created, with the same keys as the favourite events.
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
