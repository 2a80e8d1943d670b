package app.benefits

import cz.mitalor.feature.discounts.domain.model.BenefitModel

/** How a benefit is redeemed: by showing the card, online, with an online voucher, or with a voucher. */
enum class BenefitUsageType { CUSTOM, ONLINE, ECOMMERCE, VOUCHER }

fun BenefitModel.usageType(): BenefitUsageType = when {
    voucherRequired && isOnline -> BenefitUsageType.ECOMMERCE
    voucherRequired -> BenefitUsageType.VOUCHER
    isOnline -> BenefitUsageType.ONLINE
    else -> BenefitUsageType.CUSTOM
}
