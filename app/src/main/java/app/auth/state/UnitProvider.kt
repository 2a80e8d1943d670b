/*
 * A no-op callback: invoking either shared instance returns Unit, whatever its kind.
 */
package app.auth.state

class UnitProvider(
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() =
        when (kind) {
            0 -> Unit
            else -> Unit
        }

    companion object {
        val FIRST_INSTANCE = UnitProvider(0)
        val SECOND_INSTANCE = UnitProvider(1)
    }
}
