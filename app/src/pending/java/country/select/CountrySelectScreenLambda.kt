/*
 * Stores the arguments of one voucher list screen call and replays that call when Compose
 * recomposes it.
 */
package country.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui5.VoucherScreenUtils

// Recomposition entry that calls the screen composable again with its captured arguments.
class CountrySelectScreenLambda(
    val resId: Int,
    val backButton: Boolean,
    val onVoucherClick: () -> Unit,
    val onCountryClick: () -> Unit,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Sets the lowest bit of the first changed word before passing it through
        // updateChangedFlags, and forwards the second word unchanged.
        VoucherScreenUtils.showVoucherListScreen(this.resId, this.backButton, this.onVoucherClick, this.onCountryClick, composer, updateChangedFlags(this.changed or 1), this.changed1)
    }
}
