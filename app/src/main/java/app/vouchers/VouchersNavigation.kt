package app.vouchers

/**
 * What the vouchers tab is asked to open when another tab switches to it.
 */
sealed class VouchersNavigation {
    data class VoucherDetail(val id: Long) : VouchersNavigation()
}
