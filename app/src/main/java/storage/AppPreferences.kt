package storage

import cz.mitalor.core.network.data.entity.AccessToken
import retrofit2.http.GET

/**
 * The OAuth endpoint that renews the current token, called with the stored token.
 */
interface AppPreferences {
    @GET("oauth2/token/refresh")
    suspend fun fetchToken(): AccessToken
}
