/*
 * Handles a tap on a benefit. Guests are sent to sign-in through showLoading, which the detail
 * view model implements as a sign-in navigation. Signed-in users must first pass fetchState, the
 * card check. The benefit's usage type then picks which view-model action runs, with optional
 * analytics and a callback to the caller.
 */
package app.discounts3

import app.benefits.BenefitUsageType
import app.benefits.usageType
import app.analytics.EventTracker
import cz.mitalor.core.common.domain.model.GetDiscountOnlinePressedEvent
import cz.mitalor.core.common.domain.model.GetVoucherPressedEvent
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.BenefitModel

suspend fun BenefitClickEffect(
    viewModel: DiscountViewModel,
    benefit: BenefitModel,
    onNavigate: () -> Unit,
    analytics: EventTracker,
    onVoucher: (Long) -> Unit
) {
    // Guests never reach the card check or the usage-type dispatch.
    if (viewModel.userType == LoggedUserType.GUEST) {
        viewModel.showLoading()
    } else {
        // A false result ends the tap silently. Each open* call in DiscountDetailViewModel runs
        // fetchState again before it navigates.
        if (viewModel.fetchState()) {
            when (benefit.usageType()) {
                BenefitUsageType.CUSTOM -> {
                    viewModel.openProviderDetail(benefit.id)
                    onNavigate()
                }
                // The tracked event id is benefit.id narrowed with toInt, so ids above Int range
                // wrap around.
                BenefitUsageType.ONLINE -> {
                    viewModel.openDiscountOnline(benefit.id)
                    analytics.track(GetDiscountOnlinePressedEvent(benefit.id.toInt()))
                    viewModel.openBenefit(benefit)
                }
                // Both types share one path. The web request is emitted by the view model, and
                // onVoucher still runs synchronously here with the same id.
                BenefitUsageType.ECOMMERCE, BenefitUsageType.VOUCHER -> {
                    viewModel.openBenefitWeb(benefit.id)
                    analytics.track(GetVoucherPressedEvent(benefit.id.toInt()))
                    onVoucher(benefit.id)
                }
            }
        }
    }
}
