/*
 * Wraps a payload for single use. tryConsume and consume both set consumed while holding the
 * instance lock, so the first such call gets true or the payload and later calls get false or
 * null. content and peekContent read the payload without consuming it.
 */
package app.event

class Event<out T>(val payload: T) {
    /** The payload, read without consuming it. */
    val content: T get() = payload

    fun peekContent(): T = payload

    var consumed: Boolean = false

    fun tryConsume(): Boolean = synchronized(this) {
        if (consumed) {
            false
        } else {
            consumed = true
            true
        }
    }
    fun consume(): T? = synchronized(this) {
        if (consumed) null else
        {
            consumed = true
            payload
        }
    }

    override fun toString(): String {
        return "Event(payload=$payload, consumed=$consumed)"
    }
}
