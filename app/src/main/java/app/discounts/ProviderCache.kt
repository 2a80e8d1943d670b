package app.discounts

import cz.mitalor.core.network.domain.model.CacheEntry
import cz.mitalor.feature.discounts.domain.model.ProviderModel

/**
 * Providers loaded before, by id; a new country selection empties it.
 */
class ProviderCache {
    val cache = mutableMapOf<Long, CacheEntry<ProviderModel>>()
}
