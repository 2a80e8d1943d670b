/*
 * Pairs one virtual ID's info with the list of card image bytes that goes with it.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

internal data class VirtualIdAndImages(
    val virtualIdInfo: VirtualIdInfo,
    val images: List<CardImageBytes>,
)
