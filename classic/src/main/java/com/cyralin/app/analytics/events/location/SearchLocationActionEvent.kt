/*
 * Base class for location-search events: it fixes the category to "Search - Location" and leaves
 * name and params to subclasses.
 */
package com.cyralin.app.analytics.events.location

import com.cyralin.app.analytics.events.ActionEvent

abstract class SearchLocationActionEvent() : ActionEvent() {
    private val eventCategory: String = "Search - Location"

    override val category: String get() {
        return eventCategory
    }
}
