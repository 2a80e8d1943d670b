/*
 * A back action that always pops the back stack first and runs callback afterwards only when
 * doCall is true.
 */
package discounts

import androidx.navigation.NavHostController

internal class RefreshThenCallback(
    private val screenApi: NavHostController,
    private val doCall: Boolean,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        screenApi.popBackStack()
        if (doCall) {
            callback()
        }
    }
}
