/*
 * Caches virtual card images as files in one directory under filesDir, one file per card image,
 * named from the card id, the last-modified stamp, the type and the orientation. Each public call
 * switches to Dispatchers.IO and finds its file through buildImageFile, which also makes sure the
 * cache directory exists. The stamp is part of the name, so a changed lastModifiedOn makes
 * hasCardImages report false until the images are saved again. Files under older names stay until
 * clear runs.
 */
package org.cyralin.sdk.internal.virtualid.data.repository

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.model.CardImage
import org.cyralin.sdk.internal.virtualid.domain.model.CardImageBytes
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository

internal class CardImagesRepositoryImpl(
    private val filesDir: File,
) : CardImagesRepository {
    companion object {
        private const val CACHE_DIR_NAME = "isic_sdk_card_images"
        private const val ORIENTATION_VERTICAL = "VERTICAL"
        private const val TYPE_CARD_FRONT = "CARD_FRONT"
        private const val IMAGE_EXTENSION = ".jpg"
    }

    private fun buildImageFile(
        cardImage: CardImage,
        virtualIdInfo: VirtualIdInfo,
    ): File {
        // Colons and spaces are stripped to keep the stamp usable in a file name; for example "5
        // 10:20:30" becomes "5102030".
        val lastModifiedOn = virtualIdInfo.lastModifiedOn.replace(":", "").replace(" ", "")

        // For card "A1", stamp "5102030", type CARD_FRONT and orientation VERTICAL, this gives
        // "A1-5102030-CARD_FRONT_VERTICAL" followed by the extension suffix.
        val filename =
            virtualIdInfo.cardId + "-" + lastModifiedOn + "-" + cardImage.type + "_" + cardImage.orientation + "." + IMAGE_EXTENSION

        // The directory is checked on every lookup, so a deleted or replaced directory is
        // recreated before use.
        return File(ensureCacheDir(), filename)
    }

    // Removes a plain file that blocks the cache directory, then creates the directory if missing.
    private fun ensureCacheDir(): File {
        val imagesDir = File(filesDir, CACHE_DIR_NAME)
        if (imagesDir.exists() && !imagesDir.isDirectory) {
            imagesDir.delete()
        }
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }
        return imagesDir
    }

    override suspend fun hasCardImages(virtualIdInfo: VirtualIdInfo): Boolean =
        withContext(Dispatchers.IO) {
            // Returns false at the first missing image; an empty cards list gives true.
            for (cardImage in virtualIdInfo.cards) {
                if (!hasCardImage(virtualIdInfo, cardImage)) {
                    return@withContext false
                }
            }
            true
        }

    override suspend fun hasCardImage(
        virtualIdInfo: VirtualIdInfo,
        cardImage: CardImage,
    ): Boolean =
        withContext(Dispatchers.IO) {
            buildImageFile(cardImage, virtualIdInfo).exists()
        }

    override suspend fun saveCardImage(
        virtualIdInfo: VirtualIdInfo,
        cardImage: CardImage,
        imageBytes: ByteArray,
    ) {
        withContext(Dispatchers.IO) {
            val imageFile = buildImageFile(cardImage, virtualIdInfo)
            // FileOutputStream overwrites any file of the same name, and use closes the stream
            // even if write throws.
            FileOutputStream(imageFile).use { stream ->
                AppLogger.logDebug("Saving image; cardImage = $cardImage")
                stream.write(imageBytes)
            }
        }
    }

    override suspend fun loadCardImages(virtualIdInfo: VirtualIdInfo): List<CardImageBytes> =
        withContext(Dispatchers.IO) {
            // Reads each card's file in cards order; a missing file makes FileInputStream throw
            // FileNotFoundException, which fails the whole load.
            virtualIdInfo.cards.map { cardImage ->
                CardImageBytes(
                    bytes = FileInputStream(buildImageFile(cardImage, virtualIdInfo)).use { it.readBytes() },
                    isFrontSide = cardImage.type == ORIENTATION_VERTICAL || cardImage.type == TYPE_CARD_FRONT,
                    isVertical = cardImage.orientation == ORIENTATION_VERTICAL,
                    type = cardImage.type,
                )
            }
        }

    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            // Deletes only the entries directly in the cache directory; listFiles returns null on
            // an I/O error, and then nothing is deleted.
            ensureCacheDir().listFiles()?.forEach { it.delete() }
        }
    }
}
