/*
 * Properties that tell whether a Long, Double or Int value is not zero.
 */
package com.cyralin.app.extensions

val Long.isNotZero: Boolean
    get() {
        return this != 0L
    }

val Double.isNotZero: Boolean
    get() {
        return this != 0.0
    }

val Int.isNotZero: Boolean
    get() {
        return this != 0
    }
