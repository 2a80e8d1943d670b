/*
 * Opens OnlineDiscountUseActivity for one discount, passed as a parcelable extra and read back the
 * same way from a wrapped intent.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.ui.OnlineDiscountUseActivity

class OnlineDiscountUseIntent : BaseIntent {
    /**
     * The setter is public, so callers can replace the discount after construction.
     */
    var discount by extraParcelable<Discount>(EXTRA_DISCOUNT)

    constructor(context: Context, discount: Discount) : super(context, OnlineDiscountUseActivity::class.java) {
        this.discount = discount
    }

    constructor(intent: Intent) : super(intent)

    companion object {
        private const val EXTRA_DISCOUNT = "com.cyralin.app.intent.extra.DISCOUNT"
    }
}
