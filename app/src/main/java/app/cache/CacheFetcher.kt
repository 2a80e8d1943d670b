/*
 * Returns cached data while it is fresh, and otherwise calls fetch, falling back to older cached
 * data when the fetch fails. fetchCached reads the entry once through cached, judges it by getAge
 * against maxAge and staleAge, and saves each successful result through store.
 */
package app.cache

import cz.mitalor.core.network.domain.model.CacheEntry
import cz.mitalor.core.network.domain.model.Result
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object CacheFetcher {
    private val defaultMaxAge = 10.toDuration(DurationUnit.MINUTES)
    private val day = 30.toDuration(DurationUnit.DAYS)

    suspend fun <T> fetchCached(
        store: suspend (CacheEntry<T>) -> Unit,
        cached: suspend () -> CacheEntry<T>?,
        forceRefresh: Boolean,
        maxAge: Duration = defaultMaxAge,
        staleAge: Duration = day,
        fetch: suspend () -> Result<T>
    ): Result<T> {
        val cachedValue = cached()

        val hasValidCached = cachedValue != null && cachedValue.getAge() <= maxAge
        val hasStaleValue = cachedValue != null && cachedValue.getAge() >= staleAge

        // With maxAge of 10 minutes, a 5-minute-old entry is returned with no fetch. A 2-hour-old
        // entry, or any entry under forceRefresh, goes to fetch.
        if (cachedValue != null && hasValidCached && !forceRefresh) {
            return Result.Success(cachedValue.data)
        }

        val message = fetch()
        if (message is Result.Success) {
            store(CacheEntry(message.data))
            return message
        }

        // A failed fetch falls back to a cached entry that is younger than staleAge.
        if (cachedValue != null && !hasStaleValue) {
            return Result.Success(cachedValue.data)
        }

        return message
    }
}
