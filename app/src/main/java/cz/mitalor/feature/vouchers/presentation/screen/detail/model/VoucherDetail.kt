/*
 * Names the detail to open: a benefit alone, or a specific voucher together with its benefit id.
 */
package cz.mitalor.feature.vouchers.presentation.screen.detail.model

internal sealed class VoucherDetail(val benefitId: Long) {
    class BenefitId(benefitId: Long) : VoucherDetail(benefitId)

    class VoucherId(val voucherId: Long, benefitId: Long) : VoucherDetail(benefitId)
}
