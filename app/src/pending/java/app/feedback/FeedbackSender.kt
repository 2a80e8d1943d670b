package app.feedback

import android.os.Build
import app.appinfo.deviceName
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.feature.discounts.data.entity.CmsFeedbackTo

/**
 * Builds one discount feedback message from the profile and free-text fields, and sends it on
 * every send() call.
 */
class FeedbackSender(
    private val provider: CardVerifier,
    private val profile: IsicProfile,
    private val discountName: String?,
    private val feedbackBody: String?,
    private val extraNote: String?
) {
    suspend fun send() {
        val androidVersion = "Android ${Build.VERSION.RELEASE}"
        val deviceName = deviceName()

        val fullName = profile.cardholderName
        val card = profile.isicCard

        // A profile without a card sends the literal "<no card>" as brandId. Message lines
        // alternate a label and its value, and a null extraNote gives an empty last line.
        val feedback = CmsFeedbackTo(
            brandId = card?.isicNumber ?: "<no card>",
            messageTypeId = TYPE_DISCOUNT,
            email = profile.emailAddress,
            fullName = fullName,
            subject = provider.context.getString(R.string.feedback_subject),
            message = arrayOf(
                provider.context.getString(R.string.feedback_discount),
                discountName,
                provider.context.getString(R.string.feedback_user),
                feedbackBody,
                provider.context.getString(R.string.feedback_note),
                extraNote.orEmpty()
            ).joinToString("\n"),
            appVersionNumber = "7.16.0",
            deviceUniqueIdentifier = deviceName,
            deviceModel = androidVersion
        )
        provider.analyticsSink.send(feedback)
    }

    private companion object {
        private const val TYPE_DISCOUNT = "BENEFIT_SUGGESTION"
    }
}
