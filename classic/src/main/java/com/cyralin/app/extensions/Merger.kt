/*
 * Used by merge: canMerge decides whether two items pair up, and merge combines them into one.
 */
package com.cyralin.app.extensions

interface Merger<E> {
    fun canMerge(item1: E, item2: E): Boolean
    fun merge(item1: E, item2: E): E
}
