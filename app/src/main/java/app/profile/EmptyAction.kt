/*
 * A shared no-op callback: invoking it does nothing.
 */
package app.profile

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
