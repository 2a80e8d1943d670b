/*
 * Saves BenefitLocationView's showPhoneNumber into a Bundle that also wraps the parent view state,
 * under keys prefixed with the view's class name, and writes it back to the field on restore.
 */
package com.cyralin.app.ui.view

import android.os.Bundle
import android.os.Parcelable
import icepick.Injector

open class `BenefitLocationView$$Icepick`<T: BenefitLocationView> : Injector.View<T>() {

    companion object {
        private val H = Injector.Helper(BenefitLocationView::class.java.getName() + "$\$Icepick.")
    }

    override fun restore(target: T, state: Parcelable?): Parcelable? {
        // Assumes the state is the Bundle produced by save; any other Parcelable type throws
        // ClassCastException here.
        val bundle = state as Bundle
        target.showPhoneNumber = H.getBoolean(bundle, "showPhoneNumber")
        return super.restore(target, H.getParent(bundle))
    }

    override fun save(target: T, state: Parcelable?): Parcelable? {
        val bundle = H.putParent(super.save(target, state))
        H.putBoolean(bundle, "showPhoneNumber", target.showPhoneNumber)
        return bundle
    }
}
