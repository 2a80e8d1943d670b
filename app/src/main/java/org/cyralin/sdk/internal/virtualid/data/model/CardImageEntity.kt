/*
 * Serializable card image record; decoding fails if type, url or orientation is missing.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CardImageEntity(
    val type: String,
    val url: String,
    val orientation: String,
) {
    companion object
}
