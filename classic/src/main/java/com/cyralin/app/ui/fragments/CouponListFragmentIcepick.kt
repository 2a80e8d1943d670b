/*
 * Writes the fragment's country into a Bundle on save and reads it back on restore, under a key
 * built from the helper's prefix plus "country". Restore does nothing when the bundle is null, and
 * otherwise sets the country before the superclass restore runs.
 */
package com.cyralin.app.ui.fragments

import android.os.Bundle
import com.cyralin.app.model.entities.Country
import icepick.Injector

class `CouponListFragment$$Icepick`<T : CouponListFragment> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) return
        target.country = H.getParcelable(state, "country") as Country?
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putParcelable(state, "country", target.country)
    }

    companion object {
        private val H = Injector.Helper("com.cyralin.app.ui.fragments.CouponListFragment\$\$Icepick.")
    }
}
