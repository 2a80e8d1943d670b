/*
 * A function object taking two strings that ignores both and does nothing.
 */
package login.verification

object NoOpStringPairAction : (String, String) -> Unit {
    override operator fun invoke(p1: String, p2: String) {
    }
}
