package app.api

import cz.mitalor.feature.discounts.data.entity.CmsFeedbackTo
import retrofit2.http.Body
import retrofit2.http.POST

/** The back end's feedback messages: on a discount, or a suggested one. */
interface AnalyticsSink {
    @POST("cms/v1/feedback")
    suspend fun sendFeedback(@Body feedback: CmsFeedbackTo)
}
