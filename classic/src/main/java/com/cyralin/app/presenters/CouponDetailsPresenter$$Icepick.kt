/*
 * Copies geoId of a CouponDetailsPresenter into a Bundle and back with the Icepick helper. Restore
 * skips a null bundle.
 */
package com.cyralin.app.presenters

import android.os.Bundle
import icepick.Injector

open class `CouponDetailsPresenter$$Icepick`<T: CouponDetailsPresenter>: Injector.Object<T>() {
    companion object {
        private val H = Injector.Helper("com.cyralin.app.presenters.CouponDetailsPresenter\$\$Icepick.")
    }

    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        // Keys are prefixed with this class's name, so they match the ones written by save.
        target.geoId = H.getLong(state, "geoId")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putLong(state, "geoId", target.geoId)
    }
}
