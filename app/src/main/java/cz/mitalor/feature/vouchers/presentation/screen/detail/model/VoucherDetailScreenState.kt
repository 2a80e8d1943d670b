/*
 * Models the detail screen's states: loading, several loaded variants, and failures of loading,
 * issuing and redeeming. Issuing and redeeming failures keep their benefit or issued state.
 */
package cz.mitalor.feature.vouchers.presentation.screen.detail.model

import cz.mitalor.feature.vouchers.domain.model.Benefit
import cz.mitalor.feature.vouchers.domain.model.VoucherInstance

internal sealed class VoucherDetailScreenState {
    object Loading : VoucherDetailScreenState()

    object VouchedRedeemingSuccessful : VoucherDetailScreenState()

    object BenefitLoadingFailed : VoucherDetailScreenState()

    data class VoucherIssuingFailed(val benefit: Benefit) : VoucherDetailScreenState()

    /**
     * Holds the issued-voucher state the redeem started from, keeping its benefit and voucher
     * instance.
     */
    data class VouchedRedeemingFailed(val originalState: Loaded.VoucherIssued) :
        VoucherDetailScreenState()

    /**
     * Every loaded variant exposes its benefit, which can be read without matching on the subtype.
     */
    sealed class Loaded : VoucherDetailScreenState() {
        abstract val benefit: Benefit

        data class ExpiredVoucher(override val benefit: Benefit) : Loaded()

        data class NoMoreFreeVouchers(override val benefit: Benefit) : Loaded()

        data class LimitedVoucher(override val benefit: Benefit, val totalUsages: Int) : Loaded()

        data class VoucherIssued(
            override val benefit: Benefit,
            val voucherInstance: VoucherInstance
        ) : Loaded()
    }
}
