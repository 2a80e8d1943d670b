/*
 * Declares two token endpoints. One obtains a token with the client-credentials grant and an HTTP
 * Basic Authorization header built by OkHttp's Credentials. The other calls the refresh endpoint
 * with a Cookie header supplied by the caller and returns an ExtendTokenResponse.
 */
package com.cyralin.app.network.auth.api

import com.cyralin.app.network.auth.model.AccessToken
import com.cyralin.app.network.auth.model.ExtendTokenResponse
import io.reactivex.Single
import okhttp3.Credentials
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TokenService {

    /**
     * Both parameters have defaults, so Kotlin callers can invoke this with no arguments.
     */
    @POST("api/oauth2/token")
    fun requestAnonymousToken(
        @Header("Authorization") auth: String = Credentials.basic("android", "CLIENT_SECRET_PLACEHOLDER"),
        @Query("grant_type") grantType: String = "client_credentials"
    ): Single<AccessToken>

    @GET("api/oauth2/token/refresh")
    fun refreshToken(
        @Header("Cookie") cookieHeader: String
    ): Single<ExtendTokenResponse>

}
