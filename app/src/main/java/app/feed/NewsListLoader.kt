/*
 * Requests one news page using the selectors' limit, offset, organisation and published filter,
 * then maps each item and drops those the mapper rejects. A response without items gives an empty
 * list.
 */
package app.feed

import app.mapper.NewsMapper
import cz.mitalor.feature.home.domain.model.News
import cz.mitalor.feature.home.domain.model.NewsSelectors

internal class NewsListLoader(
    private val repository: NewsRepository,
    private val selectors: NewsSelectors,
) {

    suspend operator fun invoke(): List<News> =
        repository.api.getNewsList(
            selectors.limit,
            selectors.offset,
            selectors.organizationId,
            selectors.published
        ).items?.mapNotNull {
            NewsMapper.toNews(it)
        } ?: emptyList()
}
