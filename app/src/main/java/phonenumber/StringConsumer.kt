/*
 * A shared function object that takes a string and ignores it.
 */
package phonenumber

object StringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // nothing
    }
}
