package app.feed

import app.feed.source.FeedProviderSource
import app.feedback.ProviderSearchLoader
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.domain.model.Feed
import cz.mitalor.feature.home.domain.model.News
import cz.mitalor.feature.home.domain.model.NewsSelectors
import suspension.runCoroutine

internal class HomeFeedProviders(
    private val apiService: ProviderSearchLoader,
    private val newsRepository: NewsRepository
) : FeedProviderSource {

    private var pageLimit: Int? = null
    private var feed: Feed? = null

    /**
     * Returns null when the load fails, so an empty list means the organization has no news.
     */
    suspend fun fetchByOrganization(organizationId: Long): List<News>? {
        val result = runCoroutine {
            NewsListLoader(newsRepository, NewsSelectors(organizationId = organizationId)).invoke()
        }
        return if (result is Result.Success) result.data else null
    }

    /**
     * Returns null until a feed is held; otherwise the held feed is replaced by a copy whose
     * providers are narrowed to providerIds.
     */
    override suspend fun filterFeedProviders(providerIds: Set<Long>): Feed? {
        val currentFeed = feed

        if (currentFeed != null) {
            var filteredProviders = currentFeed.run {
                favoriteProviders + featuredProviders + limitedOffers + newDiscounts
            }.filter {
                it.id in providerIds
            }.distinctBy {
                it.id
            }

            // Some requested providers are missing from the feed, so they are loaded again.
            if (filteredProviders.size != providerIds.size) {
                // Without pageLimit nothing is reloaded. The reload, narrowed to providerIds,
                // replaces the filtered list, and a failed load leaves it empty.
                pageLimit?.let { limit ->
                    filteredProviders = executeForList {
                        FavoritesProvidersCoroutine(apiService, limit).invoke()
                    }?.filter {
                        it.id in providerIds
                    } ?: emptyList()
                }
            }

            feed = currentFeed.copy(favoriteProviders = filteredProviders)
        }

        return feed
    }

    /**
     * Loads the feed and holds it: the news (of the user's organisation where it is known) and the
     * user's favourite providers. Null when the news can't be loaded; favourites that can't be
     * loaded leave their section empty.
     */
    override suspend fun loadFeed(organizationId: Long?): Feed? {
        val limit = pageLimit ?: FEED_LIMIT.also { pageLimit = it }
        val news = if (organizationId != null) fetchByOrganization(organizationId) else
            (runCoroutine { NewsListLoader(newsRepository, NewsSelectors(limit = limit)).invoke() } as? Result.Success)?.data
        if (news == null) return null
        val favourites = executeForList { FavoritesProvidersCoroutine(apiService, limit).invoke() } ?: emptyList()
        return Feed(news = news, favoriteProviders = favourites).also { feed = it }
    }

    private companion object {
        const val FEED_LIMIT = 10
    }

    private suspend fun executeForList(block: suspend () -> Result<Any?>): List<ProviderModel>? {
        val result = block()
        return if (result is Result.Success) result.data as List<ProviderModel>? else null
    }
}
