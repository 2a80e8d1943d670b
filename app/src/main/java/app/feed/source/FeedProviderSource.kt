package app.feed.source

import cz.mitalor.feature.home.domain.model.Feed

/** Where the home feed comes from. */
interface FeedProviderSource {
    /** Loads the feed; null when it can't be loaded. */
    suspend fun loadFeed(): Feed?
}
