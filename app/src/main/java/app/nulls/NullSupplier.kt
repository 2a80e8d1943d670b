/*
 * A shared function object that returns null on every call.
 */
package app.nulls

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
