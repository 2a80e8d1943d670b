package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * Every field defaults to null, including languageCode, so an entry may carry no language.
 */
public data class BenefitL10n(
    @o_2(name = "description")
    public val description: String? = null,
    @o_2(name = "languageCode")
    public val languageCode: String? = null,
    @o_2(name = "summary")
    public val summary: String? = null,
    @o_2(name = "voucherInfo")
    public val voucherInfo: String? = null,
)
