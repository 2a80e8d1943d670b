/*
 * Shared no-op callback for any place that requires a () -> Unit.
 */
package app.ui.components

internal object EmptyAction: () -> Unit {
    override fun invoke() { }
}
