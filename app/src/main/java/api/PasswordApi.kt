/*
 * Retrofit call that requests a password reset for a username. A null appType is left out of the
 * query.
 */
package api

import retrofit2.http.POST
import retrofit2.http.Query

interface PasswordApi {
    @POST("oauth2/v1/user/resetpassword")
    suspend fun resetPassword(
        @Query("username") username: String,
        @Query("appType") appType: Long?,
    )
}
