package app.feed

import api.safeApiCall
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.home.domain.model.News
import news.NewsApi

/**
 * Where the news are loaded from.
 */
internal class NewsRepository(val api: NewsApi) {
    /** The article [newsId], or what its load met instead. */
    suspend fun loadNewsById(newsId: Int): Result<News> = safeApiCall { NewsByIdLoader(this, newsId)() }
}
