/*
 * A plain class, not a data class, for a back press in the "Top destination" category; params is
 * always null, and toString shows only the name.
 */
package com.cyralin.app.analytics.events.location

class BackPressed : TopDestinationActionEvent() {

    // Never assigned: this event is sent without parameters
    private var parameters: Map<String, Any>? = null
    private val eventName: String = "back_pressed"

    override val params: Map<String, Any>? get() {
        return parameters
    }

    override val name: String get() {
        return eventName
    }

    /**
     * Written by hand because a plain class has no generated toString.
     */
    override fun toString(): String {
        return "BackPressed(name=" + name + ")"
    }
}
