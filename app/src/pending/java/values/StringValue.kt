/*
 * Wraps a String as a Value, with equality, hash code and toString all delegating to the wrapped
 * text.
 */
package values

class StringValue(val text: String) : Value {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString() = text
}
