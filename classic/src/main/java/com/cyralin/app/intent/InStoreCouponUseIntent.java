/*
 * Coupon-use intent fixed to InStoreCouponUseActivity; the base class stores the coupon extra, and
 * the Intent constructor wraps a received intent so getCoupon can read it.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Coupon;
import com.cyralin.app.ui.InStoreCouponUseActivity;

public final class InStoreCouponUseIntent extends CouponUseIntent {

    public InStoreCouponUseIntent (Context context, Coupon coupon) {
        super(context, InStoreCouponUseActivity.class, coupon);
    }

    public InStoreCouponUseIntent (Intent intent) {
        super(intent);
    }

}
