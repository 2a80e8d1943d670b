/*
 * Declares Retrofit endpoints for password login, logout, account activation, registration,
 * password change and password reset. Each returns an RxJava Single or Completable that makes the
 * call when subscribed. Methods marked form-encoded send their @Field values in the request body,
 * while @Query values go into the URL.
 */
package com.cyralin.app.network.auth.api

import com.cyralin.app.network.auth.model.AccessToken
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SecurityService {

    /**
     * The username and password travel in the form body, while the grant type is appended to the
     * URL query.
     */
    @FormUrlEncoded
    @POST("api/oauth2/token")
    fun requestAccessToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Query("grant_type") grantType: String
    ): Single<AccessToken>

    @GET("api/oauth2/v1/user/logout")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun logout(): Completable

    @GET("api/oauth2/v1/user/activateconfirm")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun activateAccount(
        @Query("activateAccountToken") token: String
    ): Completable

    @FormUrlEncoded
    @POST("api/oauth2/v1/user")
    fun register(
        @Field("username") email: String,
        @Field("password") password: String,
        @QueryMap params: Map<String, String>
    ): Completable

    @FormUrlEncoded
    @POST("api/oauth2/v1/user/password")
    fun changePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Single<String>

    /**
     * The username and app type go into the query string, and the separate String parameter is
     * sent as the request body.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/oauth2/v1/user/resetpassword")
    fun resetPassword(
        @Query("username") email: String,
        @Query("appType") appType: Int,
        @Body body: String
    ): Completable

}
