/*
 * Abstract base for coupon-use screens: each subclass passes its activity class, and the Coupon
 * travels as a Parcelable extra under one key that getCoupon reads back after a received intent is
 * wrapped.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Coupon;

public abstract class CouponUseIntent extends Intent {

    CouponUseIntent (Context context, Class<?> activityClass, Coupon coupon) {
        super(context, activityClass);
        putExtra(".extra_coupon", coupon);
    }

    public Coupon getCoupon () {
        return getParcelableExtra(".extra_coupon");
    }

    CouponUseIntent (Intent intent) {
        super(intent);
    }

}
