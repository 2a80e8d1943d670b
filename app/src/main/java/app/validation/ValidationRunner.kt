package app.validation

import cz.mitalor.app.R

/**
 * The app's input rules: each check reports a broken rule as a string resource to [onError].
 */
object ValidationRunner {
    private val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    /** An e-mail address: not blank, and of the form name@host.domain. */
    fun validate(value: String?, onError: (Int) -> Unit) {
        when {
            value.isNullOrBlank() -> onError(R.string.error_email_blank)
            !email.matches(value.trim()) -> onError(R.string.error_email_not_valid)
        }
    }

    /** A new password: at least 8 characters ([checkLength]), with a letter and a digit ([checkCharacters]). */
    fun validate(password: String, checkLength: Boolean, checkCharacters: Boolean, onError: (Int) -> Unit) {
        if (checkLength && password.length < 8) onError(R.string.error_password_too_short)
        if (checkCharacters && (password.none(Char::isLetter) || password.none(Char::isDigit))) onError(R.string.error_password_weak)
    }
}
