/*
 * Adds card key through the settings store, converts the reply to a profile and saves it to the
 * card cache.
 */
package app.card

import cz.mitalor.core.network.domain.model.CacheEntry

class IsicProfileRefresh(
    private val service: CardCacheRepository,
    private val key: String
) {

    suspend fun refresh() {
        val profile = toIsicProfile(service.settingsStore.addCard(key))
        val cacheEntry = CacheEntry(profile)
        service.cardCache.saveProfile(cacheEntry)
    }

}
