/*
 * Collects dialog strings and an extras Bundle under fixed keys in one Bundle, for subclasses to
 * turn into a fragment in build(). Args reads the same keys back, both for
 * AbsActionsDialogFragment and for the builder's own property getters. Each property setter
 * delegates to the chainable set function, so Kotlin property syntax and chained calls write the
 * same entries.
 */
package com.cyralin.app.ui.fragments.dialog.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.cyralin.app.extensions.getStringOrEmpty

abstract class AbsBuilder<T : AppCompatDialogFragment> {

    /**
     * Each getter wraps this bundle in a new Args, so a getter always reflects the latest write.
     */
    protected val bundle: Bundle = Bundle()

    /**
     * Read-only view over a Bundle using the keys of the companion object.
     */
    class Args(private val args: Bundle) {
        val title get() = args.getStringOrEmpty(ARG_TITLE)
        val description1 get() = args.getStringOrEmpty(ARG_DESC1)
        val description2 get() = args.getStringOrEmpty(ARG_DESC2)
        val action1 get() = args.getStringOrEmpty(ARG_ACTION1)
        val action2 get() = args.getStringOrEmpty(ARG_ACTION2)
        val negative get() = args.getStringOrEmpty(ARG_NEGATIVE)
        val extras get() = args.getBundle(ARG_EXTRAS)
    }

    abstract fun build(): T

    var title: String
        get() = Args(bundle).title
        /**
         * JVM name changed so it doesn't clash with setTitle(String), which returns the builder.
         */
        @JvmName("putTitle") set(value) { setTitle(value) }
    var description1: String
        get() = Args(bundle).description1
        @JvmName("putDescription1") set(value) { setDescription1(value) }
    var action1: String
        get() = Args(bundle).action1
        @JvmName("putAction1") set(value) { setAction1(value) }
    var action2: String
        get() = Args(bundle).action2
        @JvmName("putAction2") set(value) { setAction2(value) }
    var negative: String
        get() = Args(bundle).negative
        @JvmName("putNegative") set(value) { setNegative(value) }
    var extras: Bundle?
        get() = Args(bundle).extras
        /**
         * Assigning null is ignored, so earlier extras stay in the bundle.
         */
        @JvmName("putExtras") set(value) { value?.let { setExtras(it) } }

    fun setTitle(value: String): AbsBuilder<T> {
        bundle.putString(ARG_TITLE, value)
        return this
    }

    fun setDescription1(value: String): AbsBuilder<T> {
        bundle.putString(ARG_DESC1, value)
        return this
    }

    fun setAction1(value: String): AbsBuilder<T> {
        bundle.putString(ARG_ACTION1, value)
        return this
    }

    fun setAction2(value: String): AbsBuilder<T> {
        bundle.putString(ARG_ACTION2, value)
        return this
    }

    fun setNegative(value: String): AbsBuilder<T> {
        bundle.putString(ARG_NEGATIVE, value)
        return this
    }

    fun setExtras(value: Bundle): AbsBuilder<T> {
        bundle.putBundle(ARG_EXTRAS, value)
        return this
    }

    /**
     * Internal so that Args, a nested class, can read the keys.
     */
    private companion object {

        internal const val ARG_TITLE = "arg-title"
        internal const val ARG_DESC1 = "arg-desc1"
        internal const val ARG_DESC2 = "arg-desc2"
        internal const val ARG_ACTION1 = "arg-action1"
        internal const val ARG_ACTION2 = "arg-actions2"
        internal const val ARG_NEGATIVE = "arg-negative"
        internal const val ARG_EXTRAS = "arg-extras"
    }

}
