/*
 * Retrofit call that fetches the resolved revalidation settings as a RevalidationUrl.
 */
package api

import cz.mitalor.core.network.data.entity.RevalidationUrl
import retrofit2.http.GET

interface RevalidationApi {

    @GET("revalidationSettings/v1/resolved")
    suspend fun getRevalidationUrl(): RevalidationUrl

}
