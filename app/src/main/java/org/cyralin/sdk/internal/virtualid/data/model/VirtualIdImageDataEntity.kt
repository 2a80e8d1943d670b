/*
 * Serializable description of one card design image. toVirtualIdInfo matches its imageType against
 * each card image's type to choose placeholders.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails when any of these keys is absent.
 */
@Serializable
internal data class VirtualIdImageDataEntity(
    @SerialName("imageType")
    val imageType: String,
    @SerialName("imageUrl")
    val imageUrl: String,
    @SerialName("orientation")
    val orientation: String,
    @SerialName("cardType")
    val cardType: String,
    @SerialName("placeholders")
    val placeholders: List<VirtualIdCardDesignPlaceholderEntity>,
)
