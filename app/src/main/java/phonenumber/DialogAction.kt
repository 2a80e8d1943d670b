/*
 * Function objects keyed by an index: invoke has empty branches for 0, 1 and 2, and the shared
 * fourth instance carries index 3.
 */
package phonenumber

class DialogAction(
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {}
            1 -> {}
            2 -> {}
        }
    }

    companion object {
        val first = DialogAction(0)
        val second = DialogAction(1)
        val third = DialogAction(2)
        val fourth = DialogAction(3)
    }
}
