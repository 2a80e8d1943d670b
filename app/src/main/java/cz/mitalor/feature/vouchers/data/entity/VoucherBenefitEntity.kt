package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

/**
 * Only benefitId has no default; every other field is nullable and defaults to null. Kotlin
 * property benefitType is tagged with the @Json name "type".
 */
data class VoucherBenefitEntity(
    @Json(name = "benefitId")
    val benefitId: Long,
    @Json(name = "benefitSummary")
    val benefitSummary: String? = null,
    @Json(name = "availableOnline")
    val availableOnline: Boolean? = null,
    @Json(name = "type")
    val benefitType: VoucherBenefitType? = null,
    @Json(name = "benefitL10ns")
    val benefitL10ns: List<BenefitL10n>? = null
)
