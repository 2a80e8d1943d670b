package app.core.init

/**
 * Function that does nothing.
 */
object UnitAction : () -> Unit {

    /**
     * Empty body; calling it has no effect and returns Unit.
     */
    override fun invoke() {
    }
}
