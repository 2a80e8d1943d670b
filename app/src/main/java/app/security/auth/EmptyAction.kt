/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.security.auth

object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
