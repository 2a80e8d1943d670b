package feedback

import cz.mitalor.feature.discounts.presentation.screen.feedback.model.UiState

/** The feedback screen: idle before the provider loads, the form, sending, or sent. */
abstract class FeedbackState

internal data class FeedbackForm(val uiState: UiState, val failed: Boolean = false) : FeedbackState()

object FeedbackSent : FeedbackState()
