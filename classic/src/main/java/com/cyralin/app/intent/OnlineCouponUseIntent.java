/*
 * Coupon-use intent fixed to OnlineCouponUseActivity; the base class stores the coupon extra, and
 * the Intent constructor wraps a received intent so getCoupon can read it.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Coupon;
import com.cyralin.app.ui.OnlineCouponUseActivity;

public final class OnlineCouponUseIntent extends CouponUseIntent {

    public OnlineCouponUseIntent (Context context, Coupon coupon) {
        super(context, OnlineCouponUseActivity.class, coupon);
    }

    public OnlineCouponUseIntent (Intent intent) {
        super(intent);
    }

}
