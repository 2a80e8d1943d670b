/*
 * A closed set of states for the voucher list screen: loading, load failure, no internet, or the
 * loaded entries with an optional dialog; a when over it can be exhaustive.
 */
package cz.mitalor.feature.vouchers.presentation.screen.list.model

import cz.mitalor.feature.vouchers.domain.model.VisibleDialog
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry

sealed class VoucherListScreenState {
    object Loading : VoucherListScreenState()
    object LoadingFailed : VoucherListScreenState()
    object NoInternet : VoucherListScreenState()

    data class Vouchers(
        val vouchers: List<VoucherListEntry>,
        val visibleDialog: VisibleDialog?,
    ) : VoucherListScreenState()
}
