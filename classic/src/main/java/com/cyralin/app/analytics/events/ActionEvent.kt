/*
 * The base for events that carry a category and optional parameters; FATracker logs them only when
 * category is not null.
 */
package com.cyralin.app.analytics.events

abstract class ActionEvent : FAEvent {
    abstract val params: Map<String, Any>?

    abstract val category: String?
}
