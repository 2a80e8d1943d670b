/*
 * Fills the similar providers part of the detail state with other providers from the same
 * category. The search uses the parent category when there is one, sorts by distance from one
 * random location of the provider, and seeds pagination with the app start time.
 */
package app.discounts3

import app.discounts2.AppStartTime
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.discounts.domain.model.ProviderSorting

internal suspend fun DiscountDetailViewModel.loadSimilarProvidersContinuation(
    provider: ProviderModel,
) {
    // Results are shuffled, the provider itself is dropped and at most four are kept, so fewer
    // appear only when the search returned too few; a failed search leaves the state unchanged.
    when (
        val similarProvidersResult =
            providerRepository.dispatch(
                paginationParams = PaginationParams(
                    seed = AppStartTime.startTimeMillis,
                ),
                params = ProviderSearchParams(
                    categories = listOf(provider.category.parentCategoryId ?: provider.category.category.value),
                    sorting = ProviderSorting.NEAREST,
                    location = provider.locations.randomOrNull()
                        ?.let { "${it.latitude},${it.longitude}" },
                ),
                sourceType = sourceType,
            )
    ) {
        is Result.Success -> setState(
            providerState.copy(
                similarProviders = similarProvidersResult.data
                    .shuffled()
                    .filter { it.id != provider.id }
                    .take(4),
            ),
        )

        else -> Unit
    }
}
