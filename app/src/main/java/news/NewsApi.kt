/*
 * Retrofit endpoints for news: one fetches a single item by its path id, and one fetches a
 * filtered page of items.
 */
package news

import cz.mitalor.feature.home.data.entity.NewsTo
import cz.mitalor.feature.home.data.entity.ResponseNews
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {

    @GET(value = "news/v1/{newsId}")
    suspend fun getNews(@Path("newsId") newsId: String): NewsTo

    /**
     * Every query value is nullable, and Retrofit leaves a null query parameter out of the request
     * URL.
     */
    @GET(value = "news/v1")
    suspend fun getNewsList(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("organizationId") organizationId: Long?,
        @Query("published") published: Boolean?
    ): ResponseNews

}
