/*
 * Retrofit call that posts a card number as a query parameter and returns the resulting profile.
 */
package api

import cz.mitalor.core.network.data.entity.IsicProfileTo
import retrofit2.http.POST
import retrofit2.http.Query

interface CardApi {
    @POST("card/v1/newcard")
    suspend fun addCard(@Query("cardNumber") cardNumber: String): IsicProfileTo
}
