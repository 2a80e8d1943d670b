/*
 * Callable whose invocation does nothing; the four shared instances differ only by index.
 */
package app.discounts.ui3

class NoOpAction(
    val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {

        }

    }

    companion object {
        val FIRST = NoOpAction(0)
        val SECOND = NoOpAction(1)
        val THIRD = NoOpAction(2)
        val FOURTH = NoOpAction(3)
    }
}
