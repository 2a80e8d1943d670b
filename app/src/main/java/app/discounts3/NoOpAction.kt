/*
 * Provides five shared no-argument function objects that differ only in their stored index, usable
 * wherever a () -> Unit callback is required.
 */
package app.discounts3

class NoOpAction(private val index: Int) : () -> Unit {

    companion object {
        @JvmField
        val NoOpZero: NoOpAction = NoOpAction(0)
        @JvmField
        val NoOpOne: NoOpAction = NoOpAction(1)
        @JvmField
        val NoOpTwo: NoOpAction = NoOpAction(2)
        @JvmField
        val NoOpThree: NoOpAction = NoOpAction(3)
        @JvmField
        val NoOpFour: NoOpAction = NoOpAction(4)
    }

    // Every variant does nothing.
    override fun invoke() {
    }
}
