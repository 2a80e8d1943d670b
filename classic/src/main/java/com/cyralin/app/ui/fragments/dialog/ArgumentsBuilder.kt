/*
 * Keeps a dialog's title, message and button texts in a Bundle under fixed keys, so the bundle can
 * serve as fragment arguments. The properties and the chained setters write the same keys, so
 * either style fills the bundle. The lambda constructor runs the setters on a new bundle, and the
 * caller then reads .bundle.
 */
package com.cyralin.app.ui.fragments.dialog

import android.os.Bundle
import com.cyralin.app.extensions.getStringOrEmpty

private const val ARG_TITLE = "savedTitle"
private const val ARG_MESSAGE = "savedMessage"
private const val ARG_POSITIVE = "savedPositive"
private const val ARG_NEGATIVE = "saveNegative"

class ArgumentsBuilder(val bundle: Bundle = Bundle()) {

    var title: String
        get() = bundle.getStringOrEmpty(ARG_TITLE)
        /**
         * Renames the JVM setter so it does not clash with setTitle(String), which has the same
         * parameters but returns the builder; the other three properties do the same.
         */
        @JvmName("putTitle") set(value) { bundle.putString(ARG_TITLE, value) }

    var message: String
        get() = bundle.getStringOrEmpty(ARG_MESSAGE)
        @JvmName("putMessage") set(value) { bundle.putString(ARG_MESSAGE, value) }

    var positive: String
        get() = bundle.getStringOrEmpty(ARG_POSITIVE)
        @JvmName("putPositive") set(value) { bundle.putString(ARG_POSITIVE, value) }

    var negative: String
        get() = bundle.getStringOrEmpty(ARG_NEGATIVE)
        @JvmName("putNegative") set(value) { bundle.putString(ARG_NEGATIVE, value) }

    /**
     * Delegates to the primary constructor for a fresh Bundle, then runs init with this builder as
     * receiver.
     */
    constructor(init: ArgumentsBuilder.() -> Unit) : this() {
        init.invoke(this)
    }

    fun setTitle(value: String): ArgumentsBuilder {
        bundle.putString(ARG_TITLE, value)
        return this
    }

    fun setMessage(value: String): ArgumentsBuilder {
        bundle.putString(ARG_MESSAGE, value)
        return this
    }

    fun setPositive(value: String): ArgumentsBuilder {
        bundle.putString(ARG_POSITIVE, value)
        return this
    }

    fun setNegative(value: String): ArgumentsBuilder {
        bundle.putString(ARG_NEGATIVE, value)
        return this
    }
}
