/*
 * A one-argument String consumer that ignores its input and returns Unit whatever its kind; the
 * companion keeps two shared instances that differ only in kind.
 */
package app.discounts.adapters

import kotlin.jvm.internal.Lambda

class StringConsumer(arity: Int, private val kind: Int) : Lambda<Unit>(arity), (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val NO_OP_STRING = StringConsumer(arity = 1, kind = 0)
        val NO_OP_STRING_COPY = StringConsumer(arity = 1, kind = 1)
    }
}
