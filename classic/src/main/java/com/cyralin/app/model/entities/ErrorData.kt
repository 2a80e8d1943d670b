/*
 * Server error detail; Gson maps the validSince JSON field, which may be absent.
 */
package com.cyralin.app.model.entities

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("validSince")
    val validSince: String?
)
