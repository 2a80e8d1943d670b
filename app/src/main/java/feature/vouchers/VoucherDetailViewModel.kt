package feature.vouchers

import androidx.lifecycle.ViewModel
import app.event.Event
import cz.mitalor.feature.vouchers.presentation.screen.detail.model.VoucherDetailScreenState

/**
 * The voucher detail screen's view model: the voucher's state, the benefit's web address, and the
 * actions that the screen offers.
 */
internal abstract class VoucherDetailViewModel : ViewModel() {
    abstract val state: VoucherDetailScreenState
    abstract val urlState: Event<BenefitUrlState>
    abstract fun showMessage(text: String)
    abstract fun loadVoucher()
    abstract fun reload()
    abstract fun retryIssuing()
    abstract fun redeemVoucher()
    abstract fun openBenefitUrl()
}

/** The benefit's web address: not asked for yet, being loaded, loaded, or the benefit's own after a failure. */
sealed class BenefitUrlState {
    object Idle : BenefitUrlState()
    object Loading : BenefitUrlState()
    data class Loaded(val url: String) : BenefitUrlState()
    data class Failure(val url: String) : BenefitUrlState()
}
