/*
 * Holds six shared do-nothing callbacks, one for each kind from 0 to 5, so callers can reuse them.
 */
package app.signin

// Callback that does nothing, whatever its kind.
class NoOpAction(val kind: Int) : () -> Unit {

    override fun invoke() = Unit

    companion object {
        @JvmField
        val NO_OP_0 = NoOpAction(0)

        @JvmField
        val NO_OP_1 = NoOpAction(1)

        @JvmField
        val NO_OP_2 = NoOpAction(2)

        @JvmField
        val NO_OP_3 = NoOpAction(3)

        @JvmField
        val NO_OP_4 = NoOpAction(4)

        @JvmField
        val NO_OP_5 = NoOpAction(5)
    }
}
