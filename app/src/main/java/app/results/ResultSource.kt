/*
 * A Retrofit service that posts a ContactFeedback body to cms/v1/feedback and reads no reply body.
 */
package app.results

import cz.mitalor.feature.support.domain.model.ContactFeedback
import retrofit2.http.Body
import retrofit2.http.POST

/** The support's message service. */
interface ResultSource {
    @POST("cms/v1/feedback")
    suspend fun sendFeedbackRequest(@Body feedback: ContactFeedback)
}
