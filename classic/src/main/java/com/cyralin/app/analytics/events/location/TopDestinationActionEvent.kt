/*
 * Base class for top-destination events such as BackPressed: it fixes the category to "Top
 * destination" and leaves name and params to subclasses.
 */
package com.cyralin.app.analytics.events.location

import com.cyralin.app.analytics.events.ActionEvent

abstract class TopDestinationActionEvent : ActionEvent() {
    private val eventCategory: String = "Top destination"

    override val category: String get() {
        return eventCategory
    }
}
