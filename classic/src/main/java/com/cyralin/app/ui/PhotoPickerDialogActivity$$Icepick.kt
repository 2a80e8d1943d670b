/*
 * Saves and restores the activity's strategy field in its state bundle under keys prefixed by H,
 * and chains to the parent injector.
 */
package com.cyralin.app.ui

import android.os.Bundle
import com.cyralin.app.usecase.photopicker.PhotoPicker
import icepick.Injector

open class `PhotoPickerDialogActivity$$Icepick`<T : PhotoPickerDialogActivity> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle?) {
        // With no saved state, the strategy keeps its current value and the parent restore is
        // skipped.
        if (state == null) {
            return
        }
        target.strategy = H.getParcelable<PhotoPicker.Strategy>(state, "strategy")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putParcelable(state, "strategy", target.strategy)
    }

    companion object {
        private val H = Injector.Helper("com.cyralin.app.ui.PhotoPickerDialogActivity\$\$Icepick.")
    }
}
