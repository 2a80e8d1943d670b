/*
 * A location is either coordinates with country details or a geo path with country and optional
 * city.
 */
package cz.mitalor.core.network.domain.model

sealed class Location(
) {
    data class PreciseLocation(
        val countryCode: String,
        val countryName: String,
        val countryGeoId: Long,
        val latitude: Double,
        val longitude: Double,
    ): Location() {

        override fun toString() =
            "Lat: $latitude, Lon: $longitude, Country: $countryCode"
    }

    data class GeoLocation(
        val geoPaths: String,
        val country: String,
        val city: String? = null,
    ) : Location() {

        /**
         * Yields "city, country" when city is present, otherwise just the country.
         */
        override fun toString() =
            city?.let { "$it, $country" } ?: country
    }
}
