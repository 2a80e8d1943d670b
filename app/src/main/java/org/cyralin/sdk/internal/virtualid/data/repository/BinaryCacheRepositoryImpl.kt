/*
 * Stores byte arrays as files in a cache subdirectory of filesDir, one file per card, modification
 * timestamp and key. Each operation resolves its file through cacheFileFor, which recreates the
 * directory first, and runs on the IO dispatcher. A new lastModifiedOn produces new names, so
 * older entries stop being found until clear removes them.
 */
package org.cyralin.sdk.internal.virtualid.data.repository

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository

internal class BinaryCacheRepositoryImpl(
    private val filesDir: File
) : BinaryCacheRepository {

    // Colons and spaces are stripped from the timestamp so it can be used in a file name.
    private fun VirtualIdInfo.fileName(key: String): String =
        "$cardId-${lastModifiedOn.replace(":", "").replace(" ", "")}-${key}"

    /**
     * The receiver is the key; cardId "7", lastModifiedOn "A 1:2" and key "front" give
     * "7-A12-front".
     */
    private fun String.cacheFileFor(virtualIdInfo: VirtualIdInfo): File =
        File(ensureCacheDir(), virtualIdInfo.fileName(this))

    private fun ensureCacheDir(): File {
        val dir = File(filesDir, CACHE_DIR_NAME)
        // A plain file occupying the directory path is deleted so mkdirs can create the directory.
        if (dir.exists() && !dir.isDirectory) dir.delete()
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * FileInputStream throws FileNotFoundException for an entry never saved.
     */
    override suspend fun loadContent(virtualIdInfo: VirtualIdInfo, key: String): ByteArray =
        withContext(Dispatchers.IO) {
            FileInputStream(key.cacheFileFor(virtualIdInfo)).use { it.readBytes() }
        }

    override suspend fun saveContent(virtualIdInfo: VirtualIdInfo, key: String, content: ByteArray) {
        return withContext(Dispatchers.IO) {
            // An existing entry for the same key is overwritten.
            FileOutputStream(key.cacheFileFor(virtualIdInfo)).use {
                AppLogger.logDebug("Saving binary; key = $key")
                it.write(content)
            }
        }
    }

    override suspend fun hasCachedAll(
        virtualIdInfo: VirtualIdInfo,
        keys: List<String>
    ): Boolean = withContext(Dispatchers.IO) {
        // An empty key list yields true, and checking stops at the first missing key.
        keys.all { key -> hasKey(virtualIdInfo, key) }
    }

    override suspend fun hasKey(virtualIdInfo: VirtualIdInfo, key: String): Boolean =
        withContext(Dispatchers.IO) {
            key.cacheFileFor(virtualIdInfo).exists()
        }

    override suspend fun clear(): Unit = withContext(Dispatchers.IO) {
        // listFiles returns null on an I/O error, leaving nothing deleted.
        ensureCacheDir().listFiles()?.forEach { it.delete() }
    }

    companion object {
        private const val CACHE_DIR_NAME: String = "isic_sdk_card_binary_cache"
    }
}
