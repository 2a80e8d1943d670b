package app.feed

import app.feedback.ProviderSearchGateway
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams

/** Loads the first [limit] of the user's favourite providers. */
internal class FavoritesProvidersCoroutine(private val apiService: ProviderSearchGateway, private val limit: Int) {
    suspend operator fun invoke() =
        apiService.dispatch(PaginationParams(limit = limit.toLong(), offset = 0), ProviderSearchParams(displayOption = ProviderDisplayOption.FAVORITES), 0)
}
