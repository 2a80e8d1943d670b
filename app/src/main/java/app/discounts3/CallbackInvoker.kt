/*
 * Binds an index and a flag so a two-argument callback can run with no arguments.
 */
package app.discounts3

class CallbackInvoker(
    private val callback: (Int, Boolean) -> Unit,
    private val index: Int,
    private val value: Boolean) : () -> Unit {

    override fun invoke() {
        callback.invoke(index, value)
    }
}
