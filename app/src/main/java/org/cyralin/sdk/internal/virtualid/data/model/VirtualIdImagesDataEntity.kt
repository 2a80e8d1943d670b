/*
 * Holds the design images read from "items". toVirtualIdInfo uses the first entry whose imageType
 * matches.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VirtualIdImagesDataEntity(
    @SerialName("items")
    val items: List<VirtualIdImageDataEntity>,
)
