package app.shared

import android.util.Patterns
import cz.mitalor.app.R

/**
 * Checks an e-mail address; [onError] gets the message of the first rule that fails.
 */
fun validateEmail(email: String, onError: (Int) -> Unit) {
    when {
        email.isBlank() -> onError(R.string.email_error_blank)
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> onError(R.string.error_email_wrong_format)
    }
}

/**
 * Checks a password: a [required] one must not be blank, and with [checkLength] it needs at least
 * six characters. [onError] gets the message of the first rule that fails.
 */
fun validatePassword(password: String, required: Boolean, checkLength: Boolean, onError: (Int) -> Unit) {
    when {
        required && password.isBlank() -> onError(R.string.password_error_blank)
        checkLength && password.length < 6 -> onError(R.string.password_error_length)
    }
}
