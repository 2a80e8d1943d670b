/*
 * Declares the Retrofit GET request for providers' locations on the map, where each argument is
 * sent as one query parameter.
 */
package app.api

import cz.mitalor.feature.discounts.data.entity.LocationItems
import retrofit2.http.GET
import retrofit2.http.Query

/** The providers' places, for the map. */
interface LocationApi {
    /**
     * Retrofit leaves out any query parameter whose argument is null. Each element of a list
     * becomes its own repeated parameter, so categories = [3, 7] is sent as
     * categories=3&categories=7.
     */
    @GET("provider/v1/search/locations")
    suspend fun fetchLocations(
        @Query("coordinates") coordinates: String?,
        @Query("geoPaths") geoPaths: String?,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
        @Query("text") text: String?,
        @Query("categories") categories: List<Long>?,
        @Query("cardTypes") cardTypes: List<String>?,
        @Query("onlineOffer") onlineOffer: Boolean?,
        @Query("providerIds") providerIds: List<Long>?,
        @Query("limitedOffer") limitedOffer: Boolean?,
        @Query("sortKey") sortKey: String?,
        @Query("location") location: String?,
        @Query("flat") flat: Boolean?,
    ): LocationItems
}
