/*
 * Base for action events that report the "Discount list - Map" category.
 */
package com.cyralin.app.analytics.events.discount

import com.cyralin.app.analytics.events.ActionEvent

abstract class DiscountListMapActionEvent : ActionEvent() {
    override val category: String = "Discount list - Map"
}
