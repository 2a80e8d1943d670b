/*
 * A read-only property delegate that holds its value weakly, so reads return null once the
 * referent is collected.
 */
package com.cyralin.app.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class Weak<in R, out T>(referent: T) {
    private val reference = WeakReference(referent)

    operator fun getValue(thisRef: R, property: KProperty<*>): T? {
        return reference.get()
    }
}
