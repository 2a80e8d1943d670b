/*
 * Case-insensitive substring search over string arrays, plus null-or-empty checks for arrays.
 */
@file:JvmName("CollectionsExtsKt")

package com.cyralin.app.extensions

fun Array<String>.containsIgnoreCase(text: String): Boolean =
        any { it.contains(text, true) }

fun LongArray?.isNullOrEmpty() = this == null || isEmpty()

fun <T> Array<T>?.isNullOrEmpty() = this == null || isEmpty()
