/*
 * Describes a photo swipe. The origin goes to MultiCategoriesEvent, and the given page number is
 * the only parameter.
 */
package com.cyralin.app.analytics.events.discount.details

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class PhotoSwiped(private val from: From, private val pageNumber: Int) :
    MultiCategoriesEvent(from) {

    override val name: String = "photo_swiped"

    /**
     * Fixed at construction, so each swipe needs its own PhotoSwiped instance.
     */
    private val parameters: Map<String, Int> = mapOf(
        "page_number" to pageNumber
    )

    override val params: Map<String, Int> get() {
        return parameters
    }
}
