/*
 * Pairs a message source with its code; @Keep stops shrinkers removing or renaming it.
 */
package cz.mitalor.core.network.domain.model

import androidx.annotation.Keep

@Keep
data class MiddlewareMessagesPart(
    val source: String,
    val code: String,
)
