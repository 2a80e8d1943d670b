/*
 * Defers one AuthEvent into a no-argument callback that hands the event to handleStateTransition
 * when invoked.
 */
package app.auth.state

class ActionInvoker(
    private val presenter: AuthFlowController,
    private val item: AuthEvent,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // All five branches make the identical call, so kind never changes the outcome.
        when (kind) {
            0 -> presenter.handleStateTransition(item)
            1 -> presenter.handleStateTransition(item)
            2 -> presenter.handleStateTransition(item)
            3 -> presenter.handleStateTransition(item)
            else -> presenter.handleStateTransition(item)
        }
    }
}
