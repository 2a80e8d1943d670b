/*
 * Callable action that does nothing for any index; the companion holds three shared instances of
 * it.
 */
package app.menu

class NoOpAction(private val i: Int) : () -> Unit {
    override fun invoke() {
        when (i) { 0 -> { }; 1 -> { }; else -> { } }
    }
    companion object {
        val FIRST = NoOpAction(0)
        val SECOND = NoOpAction(1)
        val THIRD = NoOpAction(2)
    }
}
