/*
 * Records a redirect redemption for a benefit through the redemption tracker.
 */
package app.discounts3

import cz.mitalor.core.network.data.entity.ProviderAnalyticsRedemptionType
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType

internal suspend fun DiscountDetailViewModel.trackRedirectRedemption(benefitId: Long) {
    // The benefit id is sent as a string under the benefit subject type.
    redemptionTracker.trackRedemption(
        ProviderAnalyticsSubjectType.BENEFIT,
        benefitId.toString(),
        ProviderAnalyticsRedemptionType.REDIRECT,
    )
}
