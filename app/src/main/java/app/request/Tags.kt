/*
 * Wraps a map of metadata so that Tags instances compare, hash and print by the map's contents;
 * EMPTY is the shared instance with no entries.
 */
package app.request

/**
 * A set of metadata tags.
 */
class Tags internal constructor(
    val tags: Map<String, Any?>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags && tags == other.tags
    }

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }

    companion object {

        val EMPTY = Tags(emptyMap())

    }
}
