/*
 * Flattens one voucher, its benefit and its provider into a single list row; voucherValidTo may be
 * null.
 */
package cz.mitalor.feature.vouchers.domain.model

import java.time.LocalDateTime

data class VoucherListEntry(
    val voucherId: Long,
    val voucherValidTo: LocalDateTime?,
    val benefitId: Long,
    val providerName: String,
    val providerImageUrl: String,
    val benefitName: String,
    val isOnline: Boolean
)
