/*
 * Clears three fixed card image files in the app cache directory, using FileDiskCache wrappers
 * that are built once at construction.
 */
package com.cyralin.app.model.deprecation

import android.content.Context
import com.cyralin.app.model.cache.FileDiskCache
import io.reactivex.exceptions.CompositeException
import java.io.File

class CardImagesDeprecation(context: Context) : Deprecation {
    private val caches = listOf(
        createCache(context, "front_card.jpg"),
        createCache(context, "back_card.jpg"),
        createCache(context, "barcode_card.jpg")
    )

    private fun createCache(context: Context, fileName: String): FileDiskCache {
        return FileDiskCache(File(context.cacheDir, fileName))
    }

    /**
     * A failure does not stop the remaining caches: errors are gathered and rethrown together as
     * one CompositeException.
     */
    override fun invalidate() {
        val errors = mutableListOf<Throwable>()
        caches.forEach {
            try {
                it.invalidate()
            } catch (e: Throwable) {
                errors += e
            }
        }
        if (errors.isNotEmpty()) {
            throw CompositeException(errors)
        }
    }
}
