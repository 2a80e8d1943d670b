/*
 * Holds the feedback form's state: the chosen option, the free-text message and their error
 * markers.
 */
package cz.mitalor.feature.discounts.presentation.screen.feedback.model

import androidx.annotation.StringRes

internal data class UiState(
    val providerName: String,
    val selectedOption: FeedbackOption? = null,
    val selectedOptionError: Boolean = false,
    val message: String = "",
    @StringRes val messageError: Int? = null,
) {
    /**
     * OTHER needs a non-blank message, so OTHER with "  " is invalid while LIKE with "" is valid.
     */
    val valid: Boolean
        get() = selectedOption != null && (selectedOption != FeedbackOption.OTHER || message.isNotBlank())
}
