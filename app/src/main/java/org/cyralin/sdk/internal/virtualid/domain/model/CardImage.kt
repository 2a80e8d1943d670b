/*
 * Serializable description of one card image. When the input omits placeholders, the field
 * defaults to null.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CardImage(
    val type: String,
    val url: String,
    val orientation: String,
    val index: Int,
    val placeholders: List<VirtualIdCardDesignPlaceholder>? = null,
)
