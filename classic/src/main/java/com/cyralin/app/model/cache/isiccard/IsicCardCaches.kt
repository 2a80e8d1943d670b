/*
 * Keeps one image cache per card type under a cards folder in the app cache directory. Each cache
 * is keyed by its file name without the .jpg suffix. The constructor loads the files already
 * there, getOrCreateCache adds entries on demand, and invalidate clears them all.
 */
package com.cyralin.app.model.cache.isiccard

import android.content.Context
import com.cyralin.app.model.cache.Cache
import com.cyralin.app.util.weak
import io.reactivex.exceptions.CompositeException
import java.io.File

class IsicCardCaches(context: Context) : Cache<Map<String, IsicCardCache>> {
    private val context by weak(context)
    private val cards: MutableMap<String, IsicCardCache> = hashMapOf()

    init {
        val directory = File(context.cacheDir, "/cards")
        if (!directory.exists()) {
            directory.mkdir()
        }

        // Only a trailing .jpg is removed, so front.jpg maps to front. The ?. skips the scan when
        // listFiles returns null.
        directory.listFiles()?.forEach { file ->
            cards.put(file.name.removeSuffix(".jpg"), IsicCardCache(file))
        }
    }

    fun getCache(type: String): IsicCardCache? = cards[type]

    fun getCaches(): Map<String, IsicCardCache> = cards

    fun getOrCreateCache(type: String): IsicCardCache? {
        var cache = getCache(type)
        if (cache == null) {
            // When context is null this returns null and caches nothing; otherwise the new cache
            // is stored for reuse.
            cache = context?.let {
                    IsicCardCache(it, "/cards/$type.jpg")
                }?.also {
                    cards.put(type, it)
                }
        }
        return cache
    }

    /**
     * Every cache is tried even after a failure, then all errors are thrown together as one
     * CompositeException.
     */
    override fun invalidate() {
        val errors = mutableListOf<Throwable>()
        cards.forEach {
            try {
                it.value.invalidate()
            } catch (e: Throwable) {
                errors += e
            }
        }
        if (errors.isNotEmpty()) {
            throw CompositeException(errors)
        }
    }
}
