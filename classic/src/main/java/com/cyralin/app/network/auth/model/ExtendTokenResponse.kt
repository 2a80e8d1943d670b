/*
 * Gson-mapped reply holding a token type and its new expires_in value.
 */
package com.cyralin.app.network.auth.model

import com.google.gson.annotations.SerializedName

data class ExtendTokenResponse(
        @SerializedName("token_type")
        val tokenType: String,
        @SerializedName("expires_in")
        val expiresIn: Long
)
