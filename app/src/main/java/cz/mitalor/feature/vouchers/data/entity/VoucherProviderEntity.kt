/*
 * Moshi model of a voucher's provider; all fields are nullable and default to null, and JSON key
 * logoUrl fills logo.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class VoucherProviderEntity(
    @Json(name = "providerId")
    val providerId: Long? = null,
    @Json(name = "logoUrl")
    val logo: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "providerL10ns")
    val providerL10ns: List<ProviderL10nEntity>? = null
)
