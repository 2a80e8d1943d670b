/*
 * Base for discount-list events; it fixes the category to Discount list for every subclass.
 */
package com.cyralin.app.analytics.events.discount.list

import com.cyralin.app.analytics.events.ActionEvent

abstract class DiscountListActionEvent : ActionEvent() {
    override val category: String = "Discount list"
}
