/*
 * Saves and restores the presenter's discount in a Bundle under the key "discount", with the
 * helper adding a class-specific prefix. Restore does nothing for a null state; otherwise it sets
 * discount before calling the parent restore.
 */
package com.cyralin.app.presenters

import android.os.Bundle
import com.cyralin.app.model.entities.Discount
import icepick.Injector

class `OnlineDiscountUsePresenter$$Icepick`<T : OnlineDiscountUsePresenter> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        // The cast fails if the bundle has no Discount under this key.
        target!!.discount = H.getParcelable(state, "discount") as Discount
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putParcelable(state, "discount", target!!.discount)
    }

    companion object {
        private val H = Injector.Helper("com.cyralin.app.presenters.OnlineDiscountUsePresenter\$\$Icepick.")
    }
}
