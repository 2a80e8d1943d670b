package app.discounts.remote

import cz.mitalor.feature.discounts.data.entity.AutoSuggestion
import cz.mitalor.feature.discounts.data.entity.Categories
import retrofit2.http.GET
import retrofit2.http.Query

/** The benefit categories and the texts suggested while the user types a search. */
interface AutoSuggestApi {
    @GET("benefit/v1/categories")
    suspend fun getCategories(@Query("limit") limit: Int?, @Query("root") root: Boolean?): Categories

    @GET("benefit/v1/suggestions")
    suspend fun fetchSuggestions(@Query("text") text: String): AutoSuggestion
}
