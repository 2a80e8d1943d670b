/*
 * A singleton no-argument action whose invocation does nothing and returns Unit.
 */
package app.discounts.ui

object EmptyAction : () -> Unit {
    override final fun invoke() {
        Unit
    }
}
