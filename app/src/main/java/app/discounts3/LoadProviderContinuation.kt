/*
 * Loads the provider for the discount detail screen and publishes each stage through setState. The
 * provider id comes from providerId, or else from the benefit detail of benefitId. A view is
 * tracked, the provider is fetched, benefit expansion flags are filled, and a separate coroutine
 * then loads similar providers. A failed fetch sets the loading state to Failed.
 */
package app.discounts3

import androidx.lifecycle.viewModelScope
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType
import cz.mitalor.core.network.domain.model.AsyncProcess
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun DiscountDetailViewModel.loadProviderContinuation() {
    setState(providerState.copy(loadingState = AsyncProcess.InProgress))

    // providerId wins when set, and benefitId is looked up only when providerId is null, which
    // costs one extra request.
    val providerIdToLoad = providerId
        ?: benefitId?.let { currentBenefitId ->
            val benefitResult = benefitRepository.loadBenefitDetail(currentBenefitId)
            if (benefitResult is Result.Success) benefitResult.data.provider.providerId
            else {
                // A failed benefit lookup ends the load here, before any tracking or provider
                // fetch.
                setState(providerState.copy(loadingState = AsyncProcess.Failed))
                return
            }
        } ?: throw IllegalStateException("providerId and benefitId are both null!")

    trackerRepository.trackView(ProviderAnalyticsSubjectType.PROVIDER, providerIdToLoad.toString())

    when (val provider = providerRepository.getProvider(providerIdToLoad, sourceType)) {
        is Result.Success -> {
            val loadedProvider = provider.data
            val loadedState = providerState.copy(
                loadingState = AsyncProcess.Successful,
                provider = loadedProvider,
            )
            // Initialize the expanded states for each benefit.
            // All benefits are collapsed by default, except for the single one the user came from
            // (first benefit when opened from provider list)
            val selectedBenefitId = benefitId
            // Adds one flag per benefit, in benefit order; for example, benefits with ids 5, 8 and
            // 9 and benefitId 8 give false, true, false.
            expandedStates.addAll(
                if (selectedBenefitId != null) {
                    loadedProvider.benefits.map { it.id == selectedBenefitId }
                } else {
                    loadedProvider.benefits.mapIndexed { index, _ -> index == 0 }
                },
            )

            // Track shown benefits
            trackBenefitsShown(loadedProvider)

            // Published only after tracking and the expansion flags are done.
            setState(loadedState)

            // Load similar providers in background
            viewModelScope.launch {
                // Launched in viewModelScope instead of awaited, so this function returns without
                // waiting for similar providers.
                loadSimilarProvidersContinuation(loadedProvider)
            }
        }

        else -> setState(providerState.copy(loadingState = AsyncProcess.Failed))
    }
}
