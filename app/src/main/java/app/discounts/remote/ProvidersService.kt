/*
 * Declares the Retrofit calls for searching discount providers, counting the results of a search,
 * and listing, adding and removing the user's favourite providers.
 */
package app.discounts.remote

import cz.mitalor.feature.discounts.data.entity.ProviderItems
import cz.mitalor.feature.discounts.data.entity.FavoriteProviderItems
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The discount providers: search, count and the user's favourite providers. */
interface ProvidersService {
    /**
     * Retrofit leaves null parameters out of the query, and it repeats list parameters, so
     * categories [3, 7] becomes categories=3&categories=7.
     */
    @GET("provider/v1/search")
    suspend fun getProviders(
        @Query("geoPaths") geoPaths: String?,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?,
        @Query("seed") seed: Long?,
        @Query("text") text: String?,
        @Query("categories") categories: List<Long>?,
        @Query("cardTypes") cardTypes: List<String>?,
        @Query("onlineOffer") onlineOffer: Boolean?,
        @Query("providerIds") providerIds: List<Long>?,
        @Query("limitedOffer") limitedOffer: Boolean?,
        @Query("sortKey") sortKey: String?,
        @Query("location") location: String?,
    ): ProviderItems

    /**
     * Takes the same filters as the search but no paging, seed, sorting or location, and it
     * returns a ProviderItems body.
     */
    @GET("provider/v1/search/count")
    suspend fun getProviderCount(
        @Query("geoPaths") geoPaths: String?,
        @Query("text") text: String?,
        @Query("categories") categories: List<Long>?,
        @Query("cardTypes") cardTypes: List<String>?,
        @Query("onlineOffer") onlineOffer: Boolean?,
        @Query("providerIds") providerIds: List<Long>?,
        @Query("limitedOffer") limitedOffer: Boolean?,
    ): ProviderItems

    @GET("provider/v1/favorite")
    suspend fun getFavouriteProviders(): FavoriteProviderItems

    /**
     * Sends providerId as a form-encoded field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("provider/v1/favorite")
    suspend fun addFavouriteProvider(@Field("providerId") providerId: Long)

    /**
     * The id goes into the URL path as a String, whereas adding a favourite takes a Long.
     */
    @DELETE("provider/v1/favorite/{providerId}")
    suspend fun removeFavouriteProvider(@Path("providerId") providerId: String)
}
