/*
 * Retrofit call that posts a single event entity as the JSON request body.
 */
package api

import cz.mitalor.core.network.data.entity.EventEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface EventApi {
    @POST("/api/events/v1")
    suspend fun postEvent(@Body event: EventEntity)
}
