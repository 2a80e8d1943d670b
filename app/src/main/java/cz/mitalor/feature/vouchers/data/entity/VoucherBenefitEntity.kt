package cz.mitalor.feature.vouchers.data.entity

import r7.o_2

/**
 * Only benefitId has no default; every other field is nullable and defaults to null. Kotlin
 * property benefitType is tagged with the o_2 name "type".
 */
data class VoucherBenefitEntity(
    @o_2(name = "benefitId")
    val benefitId: Long,
    @o_2(name = "benefitSummary")
    val benefitSummary: String? = null,
    @o_2(name = "availableOnline")
    val availableOnline: Boolean? = null,
    @o_2(name = "type")
    val benefitType: VoucherBenefitType? = null,
    @o_2(name = "benefitL10ns")
    val benefitL10ns: List<BenefitL10n>? = null
)
