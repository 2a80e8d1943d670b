/*
 * Base for coupon events with one fixed category, Limited offers.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.ActionEvent

abstract class CouponActionEvent: ActionEvent() {
    override val category: String = "Limited offers"
}
