package app.feed

import news.NewsApi

/**
 * Where the news are loaded from.
 */
internal class NewsRepository(val api: NewsApi)
