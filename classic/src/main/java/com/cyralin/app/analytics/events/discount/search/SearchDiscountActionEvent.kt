/*
 * Base for discount-search events; it fixes the category to Search - Discount for all subclasses.
 */
package com.cyralin.app.analytics.events.discount.search

import com.cyralin.app.analytics.events.ActionEvent

abstract class SearchDiscountActionEvent : ActionEvent() {
    override val category: String = "Search - Discount"
}
