/*
 * Base for action events that report the "Discount details" category.
 */
package com.cyralin.app.analytics.events.discount.details

import com.cyralin.app.analytics.events.ActionEvent

abstract class DiscountDetailsActionEvent : ActionEvent() {
    override val category: String = "Discount details"
}
