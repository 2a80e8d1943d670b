/*
 * Enum of the answers a user can choose when giving discount feedback.
 */
package cz.mitalor.feature.discounts.presentation.screen.feedback.model

internal enum class FeedbackOption {
    LIKE, NO_LONGER_VALID, CARD_NOT_ACCEPTED, STAFF_NOT_AWARE, OTHER
}
