package org.cyralin.sdk.internal.virtualid.data.remote

import org.cyralin.sdk.internal.virtualid.domain.model.CardImage

/**
 * Every operation returns Result<Unit>, so failures arrive as values and no payload comes back
 * through these signatures.
 */
public interface ImageRemoteApi {
    public suspend fun getCardImage(): Result<Unit>
    public suspend fun downloadImage(url: String): Result<Unit>
    public suspend fun uploadCardImage(cardImage: CardImage): Result<Unit>
    public suspend fun detectFace(
        byteArray: ByteArray,
    ): Result<Unit>
    public suspend fun fetchVirtualIdImage(virtualIdUrl: String): Result<Unit>
    public suspend fun deleteVirtualIdImage(virtualIdUrl: String): Result<Unit>
}
