/*
 * Calls the wrapped callback with the inverse of negate, whatever kind holds.
 */
package app.flow2

class NegatedInvokeAction(val action: (Boolean) -> Unit, val negate: Boolean, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> action(!negate)
            else -> action(!negate)
        }
    }
}
