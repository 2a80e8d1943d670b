/*
 * Access token read by Gson; authType has no SerializedName and defaults to null.
 */
package com.cyralin.app.network.auth.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date

data class AccessToken(
        @SerializedName("access_token")
        val token: String,
        @SerializedName("token_type")
        val type: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("expires_in")
        val expiresIn: Long,
        @SerializedName("extraFields")
        val extraFields: String?,
        val authType: TokenType? = null
) {

    /**
     * Compares expiresIn against the current epoch time in milliseconds, so it is read as a moment
     * in time, not a duration.
     */
    fun expired() = expiresIn < Date().time

    override fun toString(): String = Gson().toJson(this)
}
