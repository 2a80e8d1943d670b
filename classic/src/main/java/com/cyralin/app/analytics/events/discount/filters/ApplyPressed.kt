/*
 * Filter-category event for the apply press; it carries no params, so its toString shows the name
 * and category instead.
 */
package com.cyralin.app.analytics.events.discount.filters

class ApplyPressed : FiltersActionEvent() {
    override val name: String = "apply_pressed"

    override val params: Map<String, Any>? = null

    override fun toString(): String {
        return "ApplyPressed(name=$name, category=$category)"
    }
}
