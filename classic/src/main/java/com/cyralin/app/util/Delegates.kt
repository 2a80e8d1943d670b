package com.cyralin.app.util

/**
 * Check on each [getValue] a condition against the currently initialized
 * value. If the condition returns *true*, then it re-initializes
 * the value.
 *
 * See [Check] for more info.
 */
fun <T> check(
    condition: (T) -> Boolean,
    init: () -> T
): Check<T> = Check(condition, init)

/**
 * The weak reference delegate.
 *
 * Usage:
 *
 * ```
 * var activity: Activity? by weak(null)
 * ```
 */
fun <T> weak(value: T): Weak<Any?, T> = Weak(value)
