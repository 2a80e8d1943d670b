/*
 * Returns the country's geo ID for any index and ignores the index.
 */
package country.select

import cz.mitalor.core.common.domain.model.Country

object CountryGeoIdFunction : (Int, Country) -> Any? {

    override fun invoke(index: Int, country: Country): Any? {
        return country.countryGeoId
    }
}
