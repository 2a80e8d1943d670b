/*
 * Serializable card info whose dates stay as raw strings. toVirtualIdInfo returns null for status
 * VOIDED.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Image order matters, because each image's list index is passed on to toCardImage.
 */
@Serializable
internal data class VirtualIdInfoEntity(
    @SerialName("status")
    val status: String,
    @SerialName("validTo")
    val validTo: String,
    @SerialName("validFrom")
    val validFrom: String,
    @SerialName("lastModifiedOn")
    val lastModifiedOn: String,
    @SerialName("photo")
    val photo: Boolean,
    @SerialName("images")
    val images: List<CardImageEntity>,
)
