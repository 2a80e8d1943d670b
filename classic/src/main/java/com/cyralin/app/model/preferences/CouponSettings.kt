/*
 * Stores a last-check string and a new-coupon flag in the preferences_coupon file.
 */
package com.cyralin.app.model.preferences

import android.content.Context

class CouponSettings(context: Context): BaseSettings(context, "preferences_coupon") {

    var lastCheck by prefString("coupon_last_check")
    var isNewCouponAvailable by prefBoolean("new_coupon_available")
}
