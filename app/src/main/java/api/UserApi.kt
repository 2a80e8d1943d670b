/*
 * Retrofit calls around the user account: checking card details, reading the profile, updating the
 * phone number, changing the password and downloading the photo. Retrofit drops null query
 * arguments, so verifyCard and getProfile send only the values that are given.
 */
package api

import cz.mitalor.core.network.data.entity.IsicProfileTo
import cz.mitalor.core.network.data.entity.Verification
import cz.mitalor.core.network.domain.model.PhoneNumber
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    @POST("user/v1/verify/card")
    suspend fun verifyCard(@Query("cardNumber") cardNumber: String?, @Query("dateOfBirth") dateOfBirth: String?, @Query("name") name: String?): Verification?

    @GET("user/v1/profile")
    suspend fun getProfile(@Query("includeCardPreview") includeCardPreview: Boolean?): IsicProfileTo

    @PUT("user/v1/profile")
    suspend fun updatePhoneNumber(@Query("phoneNumber") phoneNumber: String): PhoneNumber

    /**
     * Form encoding puts both passwords in the request body instead of the URL.
     */
    @FormUrlEncoded
    @POST("oauth2/v1/user/password")
    suspend fun changePassword(@Field("newPassword") newPassword: String, @Field("oldPassword") oldPassword: String)

    /**
     * The raw body must be closed by the caller to release the connection.
     */
    @GET("user/v1/photo")
    suspend fun getPhoto(): ResponseBody
}
