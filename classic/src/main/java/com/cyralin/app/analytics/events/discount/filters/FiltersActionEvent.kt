/*
 * Base for filter-screen events; it fixes their category to Filter, and each subclass supplies the
 * name and params.
 */
package com.cyralin.app.analytics.events.discount.filters

import com.cyralin.app.analytics.events.ActionEvent

abstract class FiltersActionEvent : ActionEvent() {
    override val category: String = "Filter"
}
