package discounts

import Z1.G_2

internal class RefreshThenCallback(
    private val screenApi: G_2,
    private val doCall: Boolean,
    private val callback: () -> Unit
) : () -> Unit {
    /**
     * screenApi.r() always runs; the callback runs only when doCall is true.
     */
    override fun invoke() {
        screenApi.r()
        if (doCall) {
            callback()
        }
    }
}
