/*
 * Saves the presenter's `discount` field into a Bundle as a Parcelable and reads it back on
 * restore. A null bundle leaves the field as it is.
 */
package com.cyralin.app.presenters

import android.os.Bundle
import com.cyralin.app.model.entities.Discount
import icepick.Injector

// Saves and restores the @State fields of DiscountDetailsPresenter
class `DiscountDetailsPresenter$$Icepick`<T : DiscountDetailsPresenter> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.discount = H.getParcelable(state, "discount") as Discount?
        super.restore(target, state)
    }

    /**
     * The base state is saved first, before this class adds its own entry.
     */
    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putParcelable(state, "discount", target.discount)
    }

    companion object {
        private val H = Injector.Helper("com.cyralin.app.presenters.DiscountDetailsPresenter\$\$Icepick.")
    }
}
