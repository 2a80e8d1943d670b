package app.discounts

import cz.mitalor.core.network.domain.model.CacheEntry
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.minutes

/** Providers loaded lately, by id; an entry older than [maxAge] is loaded again, and a new country selection empties it. */
class ProviderCache {
    val cache = ConcurrentHashMap<Long, CacheEntry<ProviderModel>>()
    val maxAge = 5.minutes
}
