/*
 * Holds an error's HTTP code, optional error code, message and reason.
 */
package cz.mitalor.core.network.domain.model

import androidx.annotation.Keep

@Keep
data class MiddlewareError(
    val httpCode: Int,
    val errorCode: Int?,
    val message: String,
    val reason: String,
)
