package app.providers

import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.ProviderFeedback

/** Sends a user's feedback on a provider. */
interface FeedbackSender {
    suspend fun sendFeedback(feedback: ProviderFeedback): Result<Unit>
}
