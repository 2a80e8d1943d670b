/*
 * Builds and runs the first-page provider search. It gathers the selected country and the user's
 * card type, turns them into pagination and search parameters, and hands them to the search
 * gateway. The card type comes from a credentials fetch, so each call performs that fetch before
 * searching.
 */
package app.feedback

import app.country.CountrySource
import app.discounts2.AppStartTime
import app.preferences.PreferencesStore
import app.session2.CredentialsRepositoryHolder
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import providers.toGeoLocation

class ProviderSearchBuilder(
    private val profileSource: CredentialsRepositoryHolder,
    private val dispatcher: ProviderSearchGateway,
    private val countrySource: CountrySource,
) : ProviderSearchLoader {

    override suspend fun buildAndSearch(
        minImageWidth: Int,
        displayOption: ProviderDisplayOption,
        sorting: ProviderSorting,
        filterByCountry: Boolean,
    ): Result<List<ProviderModel>> {
        val country = (countrySource as PreferencesStore).countryState.value
        val profileResult = profileSource.fetchCredentials()
        // A failed fetch, or a profile without a card, leaves cardTypeId null, and that null is
        // passed on to CardType.getById.
        val cardTypeId = (profileResult as? Result.Success<*>)?.data?.let { data ->
            (data as IsicProfile).isicCard?.cardType
        }
        val cardType = CardType.getById(cardTypeId)
        // Always the first page of 10, with the seed taken from AppStartTime rather than the
        // clock at call time.
        val paginationParams = PaginationParams(
            limit = 10,
            offset = 0,
            seed = AppStartTime.startTimeMillis,
        )
        // Filters start from the ones reset for the card type; only location, display option and
        // sorting are then overridden.
        val baseParams = ProviderSearchParams().resetFilters(cardType)
        val searchParams = baseParams.copy(
            locationFilter = if (filterByCountry && country != null) country.toGeoLocation() else null,
            displayOption = displayOption,
            sorting = sorting,
        )
        return dispatcher.dispatch(paginationParams, searchParams, minImageWidth)
    }
}
