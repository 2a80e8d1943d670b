/*
 * A shared no-argument function object whose invoke does nothing.
 */
package lambdas

object ZeroArgLambda : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
