/*
 * Reads and writes card image files in the ISIC card cache, keyed by a preview string, with each
 * file operation wrapped in a Single. getCachedImageFile fails with FileNotFoundException when
 * there is no entry or its file is missing. saveImageToCache creates the entry if needed, streams
 * the source into its file and emits that file.
 */
package com.cyralin.app.domain.repositories

import com.cyralin.app.model.cache.CacheFactory
import com.cyralin.app.model.cache.isiccard.IsicCardCaches
import io.reactivex.Single
import io.reactivex.exceptions.Exceptions
import okio.BufferedSource
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class LocalCardRepository(cacheFactory: CacheFactory) {

    private val cacheRepository = cacheFactory.isicCardCaches

    fun getCaches(): IsicCardCaches = cacheRepository

    fun getCachedImageFile(preview: String): Single<File> = Single.create { emitter ->
            val cache = getCaches().getCache(preview)
            if (cache == null || cache.isMissing) {
                emitter.onError(FileNotFoundException())
            } else {
                emitter.onSuccess(cache.file)
            }
        }

    fun saveImageToCache(source: BufferedSource, preview: String): Single<File> = Single.create<File> { emitter ->

        val file = getCaches().getOrCreateCache(preview)?.file ?: run {
            emitter.onError(FileNotFoundException())
            return@create
        }
        val sink = file.sink().buffer()
        try {
            sink.writeAll(source)
            sink.close()
            emitter.onSuccess(file)
        } catch (e: IOException) {
            // Close again after a failure and ignore any second error, so the first IOException is
            // the one reported.
            runCatching { sink.close() }
            emitter.onError(Exceptions.propagate(e))
        }
    }
}
