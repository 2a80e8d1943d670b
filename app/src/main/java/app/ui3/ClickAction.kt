/*
 * Binds a value to a one-argument callback, giving a no-argument action that always passes that
 * value.
 */
package app.ui3

class ClickAction(
    private val action: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        action(value)
    }
}
