/*
 * Sends provider feedback only when card number, email and name are all present, mapping the
 * remaining fields one to one onto the transfer object.
 */
package app.discounts

import app.api.AnalyticsSink
import app.providers.FeedbackSender
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.data.entity.CmsFeedbackTo
import cz.mitalor.feature.discounts.domain.model.ProviderFeedback
import suspension.runInViewModelScopeAsync

/**
 * FeedbackSender that converts a [ProviderFeedback] to a [CmsFeedbackTo] and sends it through the api.
 */
class ProviderFeedbackSender internal constructor(
    val api: AnalyticsSink,
) : FeedbackSender {
    override suspend fun sendFeedback(
        feedback: ProviderFeedback,
    ): Result<Unit> {
        // cmsFeedback is null whenever any of the three identity fields is missing, e.g. feedback
        // with a name and email but no card number.
        val cmsFeedback =
            if (feedback.cardNumber != null && feedback.userEmail != null && feedback.userName != null) {
                CmsFeedbackTo(
                    cardNumber = feedback.cardNumber,
                    email = feedback.userEmail,
                    name = feedback.userName,
                    subject = feedback.subject,
                    text = feedback.message,
                    appVersion = feedback.appVersion,
                    deviceModel = feedback.deviceModel,
                    deviceOS = feedback.deviceOs,
                    providerId = feedback.providerId,
                    providerName = feedback.providerName,
                )
            } else {
                null
            }

        // The elvis catches the null branch, so incomplete feedback never reaches the api and the
        // call returns OtherError with an IllegalStateException instead.
        return if (cmsFeedback != null) {
            runInViewModelScopeAsync {
                // The api call runs through runInViewModelScopeAsync, whose Result is returned as
                // is.
                api.sendFeedback(cmsFeedback)
            }
        } else {
            null
        } ?: Result.OtherError(IllegalStateException("Could not transform ProviderFeedback to CmsFeedbackTo"))
    }
}
