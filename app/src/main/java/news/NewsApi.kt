package news

import cz.mitalor.feature.home.data.entity.NewsTo
import cz.mitalor.feature.home.data.entity.ResponseNews
import zf.f_2
import zf.s_2
import zf.t_2

interface NewsApi {

    /**
     * The {newsId} placeholder and the "newsId" parameter name must stay identical.
     */
    @f_2(value = "news/v1/{newsId}")
    suspend fun getNews(@s_2("newsId") newsId: String): NewsTo

    /**
     * Every filter is nullable, so callers may leave any of them unset.
     */
    @f_2(value = "news/v1")
    suspend fun getNewsList(
        @t_2("limit") limit: Int?,
        @t_2("offset") offset: Int?,
        @t_2("organizationId") organizationId: Long?,
        @t_2("published") published: Boolean?
    ): ResponseNews

}
