package app.vouchers

/**
 * What another tab asks the vouchers tab to open: a benefit's voucher.
 */
sealed class VouchersNavigation {
    data class VoucherDetail(val benefitId: Long) : VouchersNavigation()
}
