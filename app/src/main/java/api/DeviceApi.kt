/*
 * Retrofit calls that register a device token and type as form fields and delete it by a token
 * query. The leading slash makes these paths resolve from the host root.
 */
package api

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceApi {
    @FormUrlEncoded
    @POST("/api/device/v1")
    suspend fun registerDevice(
        @Field("deviceToken") token: String,
        @Field("deviceType") deviceType: String,
    )

    @DELETE("/api/device/v1")
    suspend fun unregisterDevice(@Query("deviceToken") token: String)
}
