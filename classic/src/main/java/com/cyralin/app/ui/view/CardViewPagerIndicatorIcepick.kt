/*
 * Persists CardViewPagerIndicator's count as an Int in a Bundle that also carries the parent view
 * state, and restores the field before passing the parent state on.
 */
package com.cyralin.app.ui.view

import android.os.Bundle
import android.os.Parcelable
import icepick.Injector

open class `CardViewPagerIndicator$$Icepick`<T : CardViewPagerIndicator> : Injector.View<T>() {

    companion object {
        private val H = Injector.Helper(CardViewPagerIndicator::class.java.getName() + "$\$Icepick.")
    }

    override fun restore(target: T, state: Parcelable?): Parcelable? {
        val bundle = state as Bundle
        target.count = H.getInt(bundle, "count")
        return super.restore(target, H.getParent(bundle))
    }

    /**
     * The parent state is saved and wrapped first, then count is added to that same bundle.
     */
    override fun save(target: T, state: Parcelable?): Parcelable? {
        val bundle = H.putParent(super.save(target, state))
        H.putInt(bundle, "count", target.count)
        return bundle
    }
}
