/*
 * Turns the geo service's suggestions for one query into GeoLocation values: per suggestion it
 * keeps the first country, region and city entries and joins their ids into a path. Suggestions
 * without a country are dropped, and a null list gives an empty result.
 */
package app.discounts

import cz.mitalor.core.network.domain.model.GeoLocation

internal class GeoLocationsLoader(
    private val repository: DiscountSearchRepository,
    private val locationQuery: String,
) {
    suspend fun load(): List<GeoLocation> {
        val geoLocations = repository.geoService.suggestLocations(locationQuery, null, emptyList(), emptyList()).geoLocations
            ?: return emptyList()
        return geoLocations.mapNotNull { geoLocation ->
            val country =
                geoLocation.locations?.firstOrNull { it.geoLevel == "COUNTRY" } ?: return@mapNotNull null
            val region = geoLocation.locations?.firstOrNull { it.geoLevel == "REGION" }
            // A city is used only when a region was found: with country 12, city 7 and no region,
            // the path is "12".
            val city = geoLocation.locations?.firstOrNull { it.geoLevel == "CITY" }

            GeoLocation(
                // Path has the form "country[:region[:city]]"
                geoPaths = country.geoId + region?.let {
                    ":${it.geoId}${city?.let { cityInfo -> ":${cityInfo.geoId}" }.orEmpty()}"
                }.orEmpty(),
                country = country.name!!,
                city = city?.name,
            )
        }
    }
}
