/*
 * Immutable state of the consent-verification screen: the entered code with its error and submit
 * flags, plus an optional parent email and dialog.
 */
package app.security.state

import cz.mitalor.core.ui.domain.model.Dialog

data class VerifyConsentScreenState(
    val isLoading: Boolean,
    val parentEmail: String?,
    val code: String,
    val codeError: Boolean,
    val submitEnabled: Boolean,
    val dialog: Dialog?,
)
