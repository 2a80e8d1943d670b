package app.feed.source

import cz.mitalor.feature.home.domain.model.Feed

/** Where the home feed comes from. */
interface FeedProviderSource {
    /** Loads the feed, with the news of the user's organisation where one is known; null when it can't be loaded. */
    suspend fun loadFeed(organizationId: Long?): Feed?
    /** Narrows the feed's favourites to [providerIds], loading them again where some are missing; null before a feed is loaded. */
    suspend fun filterFeedProviders(providerIds: Set<Long>): Feed?
}
