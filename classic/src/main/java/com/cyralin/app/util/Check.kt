package com.cyralin.app.util

import kotlin.reflect.KProperty

/**
 * Check the initialized [value] against the provided [condition]
 * on each call of [getValue]. If the condition returns true, return
 * the result of [init] instead. If the condition returns false on
 * all calls, this class behaves same as [Lazy].
 *
 * It cannot create the medium ground flows like:
 * - Initialize once
 * - Lazily re-initialize when condition returns `true`
 * - Stop re-initializing when condition returns `false`
 *
 * To avoid exceptions, the [value] to be checked will be automatically
 * initialized to the result of [init] if the current value is `null` and
 * [init] returns a non-null value.
 */
class Check<T>(private val condition: (T) -> Boolean, private val init: () -> T) {

    private var value: Any? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // re-initialize if the current [value] returns true for the check function OR
        //                  if the current [value] is null
        value = @Suppress("UNCHECKED_CAST")
        // A null value never reaches the condition. It falls through to init under a lock on
        // thisRef. If init returns null, the next call runs init again.
        if ((value as? T)?.let(condition) ?: false) {
            init()
        } else {
            value ?: synchronized(thisRef) { init() }
        }

        // The condition sees the previous value, so a fresh result of init is only checked on the
        // next call.
        return value as T
    }

}
