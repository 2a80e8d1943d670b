/*
 * Builds one feedback message from the user's profile, the device and the given discount texts,
 * then posts it with AnalyticsSink.sendFeedback. send catches nothing, so a failed POST reaches
 * the caller as an exception.
 */
package app.feedback

import android.os.Build
import android.content.Context
import app.api.AnalyticsSink
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.feature.discounts.data.entity.CmsFeedbackTo

class FeedbackSender(
    private val context: Context,
    private val analyticsSink: AnalyticsSink,
    private val profile: IsicProfile,
    private val discountName: String?,
    private val feedbackBody: String?,
    private val extraNote: String?
) {
    suspend fun send() {
        val androidVersion = "Android ${Build.VERSION.RELEASE}"
        val deviceName = app.appinfo.deviceName

        val fullName = profile.cardholderName
        val card = profile.isicCard

        // Without a card the card number is a placeholder; the text joins six lines, labels from
        // resources alternating with the discount name, the body and the note, the name and note
        // empty when null.
        val feedback = CmsFeedbackTo(
            cardNumber = card?.isicNumber ?: "<no card>",
            category = TYPE_DISCOUNT,
            email = profile.emailAddress,
            name = fullName,
            subject = context.getString(R.string.feedback_subject),
            text = arrayOf(
                context.getString(R.string.feedback_discount),
                discountName.orEmpty(),
                context.getString(R.string.feedback_user),
                feedbackBody,
                context.getString(R.string.feedback_note),
                extraNote.orEmpty()
            ).joinToString("\n"),
            appVersion = "7.16.0",
            deviceModel = deviceName,
            deviceOS = androidVersion
        )
        analyticsSink.sendFeedback(feedback)
    }

    private companion object {
        /**
         * Every message from this class is sent with this category.
         */
        private const val TYPE_DISCOUNT = "BENEFIT_SUGGESTION"
    }
}
