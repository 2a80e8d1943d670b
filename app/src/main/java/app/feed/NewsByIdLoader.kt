/*
 * Fetches one news item by its id, sent as a string, and maps it, throwing when mapping yields
 * null.
 */
package app.feed

import app.mapper.NewsMapper
import cz.mitalor.feature.home.domain.model.News

internal class NewsByIdLoader(
    private val repository: NewsRepository,
    private val newsId: Int
) {

    suspend operator fun invoke(): News =
        NewsMapper.toNews(repository.api.getNews(newsId.toString()))
            ?: error("Can't convert news model.")
}
