/*
 * Passes provider requests straight to two sources: single providers go to the cache API, and
 * searches go to the search gateway. The results are returned without changes.
 */
package app.feedback

import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams

/** One provider by its id, and the providers that a search finds. */
class ProviderRepository(private val cache: CachedProviderApi, private val search: ProviderSearchGateway) {
    /**
     * When the caller gives no width, `minImageWidth` defaults to 720.
     */
    suspend fun getProvider(id: Long, minImageWidth: Int = 720): Result<ProviderModel> = cache.loadCachedProvider(id, minImageWidth)

    /**
     * `sourceType` is handed to the gateway in its `minImageWidth` position.
     */
    suspend fun dispatch(paginationParams: PaginationParams, params: ProviderSearchParams, sourceType: Int): Result<List<ProviderModel>> =
        search.dispatch(paginationParams, params, sourceType)
}
