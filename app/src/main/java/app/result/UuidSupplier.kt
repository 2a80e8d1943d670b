/*
 * A function object whose output depends on kind, with shared instances for a random UUID and for
 * null.
 */
package app.result

import java.util.UUID

class UuidSupplier(@JvmField val kind: Int) : () -> Any? {
    /**
     * Kind 0 gives a new random UUID string on each call; every other kind, including 1 and 2,
     * gives null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        else -> null
    }

    companion object {
        @JvmField
        val RANDOM_UUID = UuidSupplier(0)

        @JvmField
        val NULL_VALUE = UuidSupplier(1)

        @JvmField
        val NULL_DEFAULT = UuidSupplier(2)
    }
}
