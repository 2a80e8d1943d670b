/*
 * Sends a user's feedback about a provider after first refreshing the profile, so the message
 * carries the current email, cardholder name and card number along with device and app details. A
 * failed refresh or a missing profile stops the flow before anything is sent.
 */
package app.feedback

import android.content.Context
import android.os.Build
import app.appinfo.AppInfo
import app.appinfo.deviceName
import app.card.CardCacheRepository
import app.providers.FeedbackSender
import app.result.handle
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.ProviderFeedback

class FeedbackSubmitter(
    private val context: Context,
    private val profileStore: AppInfo,
    private val isicApi: CardCacheRepository,
    private val feedbackSender: FeedbackSender,
) : FeedbackApi {

    override suspend fun sendFeedback(
        providerId: Long,
        discountName: String,
        feedbackBodyRes: Int,
        extraNote: String,
    ): Result<Unit> {
        val result = isicApi.refreshProfile()
        if (result !is Result.Success) {
            return result.handle()
        }
        // A successful refresh with null data is still an error, so no feedback is sent without a
        // profile.
        val profile = result.data
            ?: return Result.OtherError(IllegalStateException("Missing profile."))
        return feedbackSender.sendFeedback(
            ProviderFeedback(
                userEmail = profile.emailAddress,
                userName = profile.cardholderName,
                cardNumber = profile.isicCard?.isicNumber ?: "",
                providerId = providerId,
                providerName = discountName,
                selectedOptionText = context.getString(feedbackBodyRes),
                message = extraNote,
                deviceOs = "Android ${Build.VERSION.RELEASE}",
                deviceModel = deviceName,
                appVersion = "7.16.0",
            ),
        )
    }
}
