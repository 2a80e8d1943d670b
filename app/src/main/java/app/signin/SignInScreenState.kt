/*
 * Holds an immutable snapshot of the sign-in form; the error fields are string resource ids, and
 * null means no error.
 */
package app.signin

import cz.mitalor.core.ui.domain.model.Dialog

data class SignInScreenState(
    val isLoading: Boolean,
    val email: String,
    val password: String,
    val emailError: Int?,
    val passwordError: Int?,
    val dialog: Dialog?,
    val invalidEmailResponse: Boolean
)
