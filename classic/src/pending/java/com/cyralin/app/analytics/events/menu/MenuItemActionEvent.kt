package com.cyralin.app.analytics.events.menu

import com.cyralin.app.analytics.events.ActionEvent

/**
 * CouponMenuPressed extends this, so it reports category "Menu item selection".
 */
abstract class MenuItemActionEvent : ActionEvent() {
    private val category: String = "Menu item selection"

    override fun getCategory(): String {
        return category
    }
}
