/*
 * Holds a benefit's fields; totalIssued and usageLimit default to null when not given.
 */
package cz.mitalor.feature.vouchers.domain.model

data class Benefit(
    val id: Long,
    val providerId: Long,
    val summary : String,
    val voucherInfo: String?,
    val webUrl: String?,
    val totalIssued: Int? = null,
    val usageLimit: Int? = null
)
