/*
 * Builds sparse arrays from key-value pairs, sized to the pair count; for a repeated key, the
 * later pair overwrites the earlier one.
 */
package com.cyralin.app.util

import android.util.SparseArray
import android.util.SparseIntArray

fun <E> sparseArrayOf(
    vararg items: Pair<Int, E>
) = SparseArray<E>(items.size).also {
    items.forEach { (key, value) -> it.put(key, value) }
}

fun sparseIntArrayOf(
    vararg items: Pair<Int, Int>
) = SparseIntArray(items.size).apply {
    items.forEach { (key, value) -> put(key, value) }
}
