package com.cyralin.app.ui.fragments.dialog.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.cyralin.app.extensions.getStringOrEmpty

abstract class AbsBuilder<T : AppCompatDialogFragment> {

    private val bundle: Bundle = Bundle()

    /**
     * Read-only view of a bundle filled by this builder; extras is null when setExtras was never
     * called.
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

    /**
     * Each setter returns the builder for chaining; calling one again overwrites the earlier
     * value.
     */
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
     * Exposed so subclasses can attach it as fragment arguments in build().
     */
    protected fun getBundle() = bundle

    /**
     * Args reads with the same keys. Fragment arguments are restored with the fragment, so
     * renaming a key changes what restored dialogs show.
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
