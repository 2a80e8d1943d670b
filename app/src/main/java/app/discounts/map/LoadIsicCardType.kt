/*
 * Re-applies the user's card type to the given search parameters: the type is read from the
 * fetched credentials as in initSearchFilters, the reset params are stored through
 * setSearchParams, and only then is resetAndSearch called.
 */
package app.discounts.map

import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams

internal suspend fun ProviderOfferSearchRepository.loadIsicCardType(
    searchParams: ProviderSearchParams,
) {
    val data = filterRepository.fetchCredentials()
    val cardType = (data as? Result.Success)?.let { successData ->
        with(successData.data as IsicProfile?) {
            this?.isicCard?.cardType
        }
    }
    val type = CardType.getById(cardType)
    val resetSearch = searchParams.resetAll(type)
    setSearchParams(resetSearch)
    resetAndSearch()
}
