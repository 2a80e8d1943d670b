/*
 * Filter event for the reset press; its params are null, so its toString shows the name and
 * category.
 */
package com.cyralin.app.analytics.events.discount.filters

class ResetPressed : FiltersActionEvent() {
    override val name: String = "reset_pressed"

    override val params: Map<String, Any>? = null

    override fun toString(): String {
        return "ResetPressed(name=$name, category=$category)"
    }
}
