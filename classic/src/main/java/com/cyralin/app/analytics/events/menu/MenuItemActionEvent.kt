/*
 * Base class for menu events: it fixes the category to "Menu item selection" and leaves name and
 * params to subclasses.
 */
package com.cyralin.app.analytics.events.menu

import com.cyralin.app.analytics.events.ActionEvent

abstract class MenuItemActionEvent : ActionEvent() {
    private val eventCategory: String = "Menu item selection"

    override val category: String get() {
        return eventCategory
    }
}
