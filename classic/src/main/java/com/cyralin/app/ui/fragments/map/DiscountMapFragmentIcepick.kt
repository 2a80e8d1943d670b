/*
 * Saves and restores DiscountMapFragment.location in a Bundle under the key "location", through a
 * helper keyed with the class name. Restore does nothing on a null bundle, while save calls the
 * parent first.
 */
package com.cyralin.app.ui.fragments.map

import android.os.Bundle
import com.cyralin.app.model.entities.DiscountLocation
import icepick.Injector

open class `DiscountMapFragment$$Icepick`<T : DiscountMapFragment> : Injector.Object<T>() {
    private val H = Injector.Helper("com.cyralin.app.ui.fragments.map.DiscountMapFragment\$\$Icepick.")

    public override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.location = H.getParcelable(state, "location") as DiscountLocation?
        super.restore(target, state)
    }

    public override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putParcelable(state, "location", target.location)
    }
}
