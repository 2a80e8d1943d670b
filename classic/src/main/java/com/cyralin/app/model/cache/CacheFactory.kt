/*
 * Creates each cache lazily on first access from one shared Context, and clears the user-related
 * caches together. invalidateAll touches the profile, card and user favourite caches, so any of
 * these not yet created is built just to be invalidated.
 */
package com.cyralin.app.model.cache

import android.content.Context
import com.cyralin.app.model.cache.isiccard.IsicCardCaches
import com.cyralin.app.model.cache.user.GuestFavoriteCache
import com.cyralin.app.model.cache.user.UserFavoriteCache
import com.cyralin.app.model.cache.user.UserProfileCache
import io.reactivex.exceptions.CompositeException

class CacheFactory(private val context: Context) {
    val isicCardCaches: IsicCardCaches by lazy { IsicCardCaches(context) }
    val userProfileCache: UserProfileCache by lazy { UserProfileCache(context) }
    val guestFavoriteCache: GuestFavoriteCache by lazy { GuestFavoriteCache(context) }
    val userFavoriteCache: UserFavoriteCache by lazy { UserFavoriteCache(context) }

    fun invalidateAll() {
        // Every invalidate runs even if an earlier one throws, and all failures are gathered and
        // rethrown together as one CompositeException.
        val exceptions = listOf(
            userProfileCache,
            isicCardCaches,
            userFavoriteCache
        ).mapNotNull {
            runCatching { it.invalidate() }.exceptionOrNull()
        }
        if (exceptions.isNotEmpty()) {
            throw CompositeException(exceptions)
        }
    }
}
