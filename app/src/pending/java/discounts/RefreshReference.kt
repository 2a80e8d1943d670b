package discounts

import Z1.G_2

/**
 * Same as RefreshThenCallback without a callback: it only calls screenApi.r().
 */
internal class RefreshReference(private val screenApi: G_2) : () -> Unit {
    override fun invoke() {
        screenApi.r()
    }
}
