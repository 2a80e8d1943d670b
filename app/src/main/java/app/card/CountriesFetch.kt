/*
 * Lists countries from the service and maps each one to a domain Country. Entries missing a geo id
 * or name are dropped, and a null list gives an empty result.
 */
package app.card

import cz.mitalor.core.common.domain.model.Country

class CountriesFetch(
    private val service: ServiceHolder
) {

    suspend fun fetch(): List<Country> {
        return service.service.listCountries()
            .countries
            .orEmpty()
            .map { country ->
                if (country.countryGeoId != null && country.name != null) {
                    Country(country.countryGeoId.toLong(), country.name)
                } else {
                    null
                }
            }
            .filterNotNull()
    }

}
