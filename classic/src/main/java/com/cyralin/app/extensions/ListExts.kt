/*
 * List helpers that treat a null list like an empty one, keep a capped most-recent-first list, and
 * merge two lists through a Merger. merge walks the longer list and pairs each item with the first
 * matching unused item in a copy of the shorter one. It then appends whatever in the shorter list
 * stayed unmatched.
 */
package com.cyralin.app.extensions

fun <E> MutableList<E>.addToMostRecent(value: E, maxSize: Int): MutableList<E> {
    if (isNotEmpty()) {
        remove(value)
        // Any existing copy of value is removed first, so it moves to the front instead of
        // appearing twice; a list still at maxSize is cut to maxSize - 1 items before the insert,
        // e.g. maxSize 3 with [a,b,c] and new d gives [d,a,b].
        if (size >= maxSize)
            replaceWith(ArrayList(subList(0, maxSize - 1)))
    }

    add(0, value)
    return this
}

fun <E> List<E>.compareTo(another: List<E>): Int {
    return size - another.size
}

fun List<String>?.containsIgnoreCase(text: String): Boolean {
    if (isNotEmpty()) {
        for (s in this!!) {
            if (s.equals(text, ignoreCase = true))
                return true
        }
    }
    return false
}

private fun <E> orderBySize(list1: List<E>, list2: List<E>): Pair<List<E>, List<E>> {
    return if (list1.compareTo(list2) >= 0) Pair(list1, list2) else Pair(list2, list1)
}

fun <E> List<E>?.isNotEmpty(): Boolean {
    return this.isEmpty().not()
}

fun <E> List<E>?.isEmpty(): Boolean {
    return this == null || this.isEmpty()
}


// Merges items that the merger pairs up; items without a match are kept as they are
fun <E> List<E>?.merge(other: List<E>?, merger: Merger<E>): List<E> {
    val merged: ArrayList<E>

    if (this.isEmpty() && other.isEmpty()) {
        merged = arrayListOf()
    } else if (this == null) {
        merged = other?.let { ArrayList(it) } ?: arrayListOf()
    } else if (other == null) {
        merged = ArrayList(this)
    } else {
        merged = arrayListOf()
        val (larger, smaller) = orderBySize(this, other)
        val smallerList = ArrayList(smaller)
        for (item1 in larger) {

            var found = false
            for (index in smallerList.indices) {
                val item2 = smallerList[index]
                if (merger.canMerge(item1, item2)) {
                    val obj = merger.merge(item1, item2)
                    merged.add(obj)
                    smallerList.removeAt(index)
                    found = true
                    break
                }
            }

            if (!found)
                merged.add(item1)
        }

        merged.addAll(smallerList)
    }

    return merged
}

fun <E> MutableList<E>.replaceWith(list: List<E>) {
    clear()
    addAll(list)
}
