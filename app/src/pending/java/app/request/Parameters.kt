/*
 * Wraps a map of named entries, compares and hashes by that map, and iterates over the entries as
 * Parameter objects.
 */
package app.request

import app.coroutines.Parameter
import hashing.ListHasher

/**
 * An immutable set of named entries.
 */
class Parameters internal constructor(
    val entries: Map<String, Any?>
) : Iterable<Parameter> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Parameters && entries == other.entries
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    /**
     * Builds a new list from every entry in the map's iteration order, passing each value to
     * ListHasher.checkValue first, and returns an iterator over that list rather than over the
     * map.
     */
    override fun iterator(): Iterator<Parameter> {
        val list = ArrayList<Parameter>(entries.size)

        for ((key, value) in entries) {
            ListHasher.checkValue(value)
            list.add(Parameter(key, value));
        }

        return list.iterator();
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    companion object {

        val EMPTY = Parameters(emptyMap())

    }
}
