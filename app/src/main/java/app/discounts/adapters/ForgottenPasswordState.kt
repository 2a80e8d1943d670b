/*
 * Immutable snapshot of the forgotten-password form that the view model replaces with copies.
 */
package app.discounts.adapters

import cz.mitalor.core.ui.domain.model.Dialog

data class ForgottenPasswordScreenState(
    val isLoading: Boolean,
    val email: String,
    val submitEnabled: Boolean,
    val emailError: Int?,
    val dialog: Dialog?,
)
