/*
 * Declares suspendable storage of card image bytes per VirtualIdInfo: save one CardImage, check
 * presence for one image or for the VirtualIdInfo, load all, clear.
 */
package org.cyralin.sdk.internal.virtualid.domain.repository

import org.cyralin.sdk.internal.virtualid.domain.model.CardImage
import org.cyralin.sdk.internal.virtualid.domain.model.CardImageBytes
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo

internal interface CardImagesRepository {
    suspend fun hasCardImages(virtualIdInfo: VirtualIdInfo): Boolean
    suspend fun saveCardImage(virtualIdInfo: VirtualIdInfo, cardImage: CardImage, content: ByteArray)
    /**
     * The non-null List return means callers treat having no images as an empty list, not null.
     */
    suspend fun loadCardImages(virtualIdInfo: VirtualIdInfo): List<CardImageBytes>
    suspend fun hasCardImage(virtualIdInfo: VirtualIdInfo, cardImage: CardImage): Boolean
    suspend fun clear()
}
