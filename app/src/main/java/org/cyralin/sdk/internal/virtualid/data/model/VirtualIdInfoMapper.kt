package org.cyralin.sdk.internal.virtualid.data.model

import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdCardDesignPlaceholder
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo

/**
 * Builds a [VirtualIdInfo] from this entity and the optional [imagesData]. Returns
 * `null` when the card status is `VOIDED`.
 *
 * Placeholders are taken from [imagesData] by matching `imageType`. When [imagesData] is
 * null or has no matching entry, the placeholders passed on for that image are `null`.
 */
@Suppress("ReturnCount")
internal fun VirtualIdInfoEntity.toVirtualIdInfo(
    cardId: String,
    imagesData: VirtualIdImagesDataEntity?,
): VirtualIdInfo? {
    // The check is case-sensitive, so any other spelling yields a VirtualIdInfo.
    if (status == "VOIDED") return null
    return VirtualIdInfo(
        cardId = cardId,
        validFrom = validFrom,
        validTo = validTo,
        lastModifiedOn = lastModifiedOn,
        hasPhoto = photo,
        cards = images.mapIndexed { index, image ->
            val placeholders: List<VirtualIdCardDesignPlaceholder>? =
                imagesData?.items
                    ?.find { it.imageType == image.type }
                    ?.placeholders
                    ?.map { it.toVirtualIdCardDesignPlaceholder() }
            // Index is the position in this entity's images, not in imagesData; a matched empty
            // placeholder list stays empty rather than null.
            image.toCardImage(index, placeholders)
        },
    )
}
