/*
 * Declares suspending remote calls that fetch profile and virtual ID data, download image bytes by
 * URL or card image, and upload a photo.
 */
package org.cyralin.sdk.internal.virtualid.data.remote

import org.cyralin.sdk.internal.virtualid.data.model.ProfileInfoEntity
import org.cyralin.sdk.internal.virtualid.data.model.VirtualIdImagesDataEntity
import org.cyralin.sdk.internal.virtualid.data.model.VirtualIdInfoEntity
import org.cyralin.sdk.internal.virtualid.domain.model.CardImage

/**
 * Every operation returns a Result, so failures arrive as values.
 */
internal interface ImageRemoteApi {
    public suspend fun getProfileInfo(): Result<ProfileInfoEntity>
    public suspend fun getFromUrl(url: String): Result<ByteArray>
    public suspend fun downloadCardImage(image: CardImage): Result<ByteArray>
    /**
     * Success carries Unit, so callers learn only whether the upload succeeded.
     */
    public suspend fun uploadPhoto(
        bytes: ByteArray,
    ): Result<Unit>
    /**
     * Both virtual ID calls take the same string key.
     */
    public suspend fun getVirtualIdInfo(virtualId: String): Result<VirtualIdInfoEntity>
    public suspend fun getVirtualIdImagesData(virtualId: String): Result<VirtualIdImagesDataEntity>
}
