/*
 * Sets up the map's first search. It copies the country from locationState, reads the card type
 * from the fetched credentials and resets the search parameters for that type. When a country is
 * known, it fetches that country's bounds and adds the country as location filter and recent
 * search. The map is marked loaded before setSearchParams receives the final parameters.
 */
package app.discounts.map

import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import providers.toGeoLocation

internal suspend fun ProviderOfferSearchRepository.initSearchFilters() {
        selectedCountry = locationState.countryState.value
        selectedRegion = locationState.languageState.value
        val data = filterRepository.fetchCredentials()
        // A failed fetch or a profile without a card leaves cardType null, and that null still
        // goes to CardType.getById.
        val cardType = (data as? Result.Success)?.let { successData ->
            with(successData.data as IsicProfile?) {
                this?.isicCard?.cardType
            }
        }

        val type = CardType.getById(cardType)
        var resetSearch = ProviderSearchParams().resetAll(type)
        // This property holds the reset params from before the country filter is added; only
        // setSearchParams at the end gets the filtered copy.
        searchParams = resetSearch
        val selectedCountry = locationState.countryState.value
        if (selectedCountry != null) {
            val latLngBounds = geoRepository.getBounds(
                selectedCountry.countryGeoId.toString()
            ).let { data ->
                (data as? Result.Success)?.let { successData ->
                    with(successData.data as LatLngBounds?) {
                        this
                    }
                }
            }

            if (latLngBounds != null) {
                this.visibleBounds = latLngBounds
            }

            resetSearch = resetSearch.copy(
                locationFilter = selectedCountry.toGeoLocation()
            )

            recentSearches.add(selectedCountry.toGeoLocation())
        }

        setUiState(
            uiState.copy(
                mapLoaded = true,
            )
        )
        setSearchParams(resetSearch)
}
