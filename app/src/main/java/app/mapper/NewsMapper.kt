package app.mapper

import cz.mitalor.feature.home.data.entity.NewsTo
import cz.mitalor.feature.home.domain.model.News

/**
 * The news that the API gives, as the app shows it; null without an id or a header.
 */
object NewsMapper {
    fun toNews(to: NewsTo): News? {
        val newsId = to.newsId ?: return null
        val header = to.header ?: return null
        return News(newsId, header, to.coverImageUrl, to.content, to.organizationId)
    }
}
