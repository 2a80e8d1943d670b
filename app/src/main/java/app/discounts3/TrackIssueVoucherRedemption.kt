/*
 * Records an issue-voucher redemption for a benefit through the redemption tracker.
 */
package app.discounts3

import cz.mitalor.core.network.data.entity.ProviderAnalyticsRedemptionType
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType

internal suspend fun DiscountDetailViewModel.trackIssueVoucherRedemption(benefitId: Long) {
    // The benefit id is sent as a string under the benefit subject type.
    redemptionTracker.trackRedemption(
        ProviderAnalyticsSubjectType.BENEFIT,
        benefitId.toString(),
        ProviderAnalyticsRedemptionType.ISSUE_VOUCHER,
    )
}
