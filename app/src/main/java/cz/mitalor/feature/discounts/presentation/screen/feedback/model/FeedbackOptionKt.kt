/*
 * Maps each feedback option to the string resource id of its label.
 */
@file:JvmName("FeedbackOptionKt")

package cz.mitalor.feature.discounts.presentation.screen.feedback.model

import androidx.annotation.StringRes
import cz.mitalor.feature.discounts.R.string

@StringRes
internal fun FeedbackOption.getLabel(): Int {
    // Because this when is used as an expression, it must cover every enum entry, so a new option
    // fails to compile until it gets a label here.
    return when (this) {
        FeedbackOption.LIKE -> string.discounts_screen_feedback_likes
        FeedbackOption.NO_LONGER_VALID -> string.discounts_screen_feedback_expired
        FeedbackOption.CARD_NOT_ACCEPTED -> string.discounts_screen_feedback_provider_no_results
        FeedbackOption.STAFF_NOT_AWARE -> string.discounts_screen_feedback_staff_not_familiar
        FeedbackOption.OTHER -> string.discounts_screen_feedback_other
    }
}
