/*
 * Wraps a lambda in a class that runs it when invoked.
 */
package app.maps.view

class ForwardingAction(
    private val forwardedAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        forwardedAction()
    }
}
