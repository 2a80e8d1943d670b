/*
 * Saves the presenter's coupon into a Bundle and restores it. Keys carry the helper's prefix, and
 * a null Bundle leaves the target untouched.
 */
package com.cyralin.app.presenters

import android.os.Bundle

import com.cyralin.app.model.entities.Coupon

import icepick.Injector

open class `CouponUsePresenter$$Icepick`<T : CouponUsePresenter<*>> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.coupon = H.getParcelable(state, "coupon") as Coupon
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        // The base state is written before this class's own field.
        super.save(target, state)
        H.putParcelable(state, "coupon", target.coupon)
    }

    companion object {

        private val H = Injector.Helper("com.cyralin.app.presenters.CouponUsePresenter\$\$Icepick.")
    }
}
