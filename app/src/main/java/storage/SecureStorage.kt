package storage

import cz.mitalor.core.network.data.entity.AccessToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The OAuth token endpoint, called with the app's basic authorization: a client token, or a
 * user's token from the user's name and password.
 */
interface SecureStorage {
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun requestToken(
        @Field("grant_type") grantType: String,
        @Field("username") username: String?,
        @Field("password") password: String?,
    ): AccessToken
}
