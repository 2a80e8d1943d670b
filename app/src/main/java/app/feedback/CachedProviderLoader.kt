/*
 * Returns one provider by id, serving it from the shared in-memory cache when a fresh entry exists
 * and otherwise fetching it through the search repository and storing the result. The cache map in
 * ProviderCache is shared state that this class both reads and writes, so other users of that map
 * see the entries it adds.
 */
package app.feedback

import app.discounts.DiscountSearchRepository
import app.discounts.ProviderCache
import app.result.handle
import cz.mitalor.core.network.domain.model.CacheEntry
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams

class CachedProviderLoader(
    private val providerCache: ProviderCache,
    private val providerRepository: DiscountSearchRepository,
) : CachedProviderApi {

    override suspend fun loadCachedProvider(id: Long, minImageWidth: Int): Result<ProviderModel> {
        // Only entries younger than the cache's maximum age are served.
        val cacheEntry: CacheEntry<ProviderModel>? = providerCache.cache[id]?.takeIf {
            it.getAge() < providerCache.maxAge
        }
        val cached = cacheEntry?.data
        if (cached != null) {
            return Result.Success(cached)
        }
        // On a miss or a stale entry, the repository is asked for exactly this id, with default
        // paging and search parameters.
        val loadResult = providerRepository.loadProviders(
            PaginationParams(),
            ProviderSearchParams(),
            listOf(id),
            minImageWidth,
        )
        if (loadResult !is Result.Success) {
            return loadResult.handle()
        }
        val list = loadResult.data
        val size = list.size
        // Any count other than one is an error; for example, an empty list yields "got: 0".
        if (size != 1) {
            return Result.OtherError(IllegalStateException("Invalid number of results, expected: 1, got: $size"))
        }
        val model = list[0]
        // The entry is keyed by the returned model's id, and assigning it replaces any stale entry
        // under that key.
        providerCache.cache[model.id] = CacheEntry(model)
        return Result.Success(model)
    }
}
