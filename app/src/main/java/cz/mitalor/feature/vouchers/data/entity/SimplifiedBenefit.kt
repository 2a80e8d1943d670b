/*
 * A reduced benefit record: benefitId, benefitSummary and provider are required, while the
 * localized texts, web link, voucher info and voucher settings may be absent or null.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class SimplifiedBenefit(
    @Json(name = "benefitId") val benefitId: Long,
    @Json(name = "benefitL10ns") val benefitL10ns: BenefitL10ns? = null,
    @Json(name = "benefitSummary") val benefitSummary: String,
    @Json(name = "webUrl") val webUrl: String? = null,
    @Json(name = "voucherInfo") val voucherInfo: String? = null,
    @Json(name = "voucherSetting") val voucherSetting: VoucherSetting? = null,
    @Json(name = "provider") val provider: SimplifiedProvider
)
