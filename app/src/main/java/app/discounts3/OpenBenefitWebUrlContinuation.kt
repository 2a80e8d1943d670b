/*
 * Fetches a fresh voucher URL for a benefit and emits a loading state through previewFlow, then a
 * loaded or failed state.
 */
package app.discounts3

import app.event.Event
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.BenefitModel

internal suspend fun DiscountDetailViewModel.openBenefitWebUrlContinuation(
    benefit: BenefitModel,
) {
    // Benefits without webUrl do nothing, not even a loading emission.
    val webUrl = benefit.webUrl ?: return
    // Initial, Failed or Loaded fetch again, falling back to webUrl on failure.
    val nextState = when (val currentWebState = previewFlow.value.payload as UrlLoadState) {
        is FailedUrlState, is LoadedUrlState, ObservableSentinel.IDLE -> {
            // Emitted before the request, so a second call made during it hits the else branch and
            // does nothing.
            previewFlow.value = Event(ObservableSentinel.LOADING)

            when (val voucherUrl = benefitRepository.refreshVoucher(benefit.id)) {
                is Result.Success<String> -> LoadedUrlState(voucherUrl.data)
                else -> FailedUrlState(webUrl)
            }
        }
        // A load is already running
        else -> null
    }
    if (nextState != null) {
        previewFlow.value = Event(nextState)
    }
}
