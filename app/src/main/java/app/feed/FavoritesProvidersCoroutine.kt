package app.feed

import app.feedback.ProviderSearchLoader
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting

/** Loads the first page of the user's favourite providers, with images at least [minImageWidth] wide. */
internal class FavoritesProvidersCoroutine(private val apiService: ProviderSearchLoader, private val minImageWidth: Int) {
    suspend operator fun invoke() =
        apiService.buildAndSearch(minImageWidth, ProviderDisplayOption.FAVORITES, ProviderSorting.RECOMMENDED, false)
}
