package discounts

import androidx.navigation.NavHostController

/**
 * Same as RefreshThenCallback without a callback: it only goes back.
 */
internal class RefreshReference(private val screenApi: NavHostController) : () -> Unit {
    override fun invoke() {
        screenApi.popBackStack()
    }
}
