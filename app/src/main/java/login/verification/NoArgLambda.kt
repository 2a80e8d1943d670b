/*
 * A function object taking no arguments that does nothing when invoked.
 */
package login.verification

object NoArgLambda : () -> Unit {
    override operator fun invoke() {
    }
}
