/*
 * Builds the "limited_offers_pressed" event in the "Menu item selection" category for the coupon
 * menu item.
 */
package com.cyralin.app.analytics.events.menu

data class CouponMenuPressed(private val isNew: Boolean) : MenuItemActionEvent() {

    private val eventName: String = "limited_offers_pressed"
    /**
     * The flag is sent as text: isNew = true gives is_new = "Yes", and false gives "No".
     */
    private val parameters: Map<String, String> = mapOf(Pair("is_new", if (isNew) "Yes" else "No"))

    override val params: Map<String, String> get() {
        return parameters
    }

    override val name: String get() {
        return eventName
    }

}
