package api

import cz.mitalor.core.network.data.entity.GeoCountryItems
import cz.mitalor.core.network.data.entity.GeoLocationResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoApi {
    /**
     * Suggests locations based on provided pattern.
     *
     * @param patterns pattern of the location
     * @param limit results limit
     */
    @GET("geolocation/v2/suggestions")
    suspend fun suggestLocations(
        @Query("patterns") patterns: String,
        @Query("limit") limit: Int?,
        @Query("patternLevels") patternLevels: List<String>,
        @Query("resultLevels") resultLevels: List<String>,
    ): GeoLocationResponse

    /**
     * Lists all countries.
     */
    @GET("geolocation/v1/countries")
    suspend fun listCountries(): GeoCountryItems
}
