/*
 * Enforces password strength with one regular expression and checks emptiness only when checkEmpty
 * is set.
 */
package com.cyralin.app.util.validation

import com.cyralin.app.util.validation.exceptions.InvalidPasswordValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException
import java.util.regex.Pattern

open class PasswordValidator @JvmOverloads constructor(private val password: String,
                                                       private val checkEmpty: Boolean = true) :
    NotEmptyValidator(password) {
    @Throws(ValidationException::class)
    override fun validate() {
        if (checkEmpty) {
            super.validate()
        }
        // The lookaheads require a lowercase letter, an uppercase letter and a digit, with seven
        // or more characters in total. For example, "Abcdef1" passes but "abcdef1" fails.
        val matcher = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{7,}$").matcher(password)

        // A blank password skips the strength check.
        if (password.isNotBlank() && !matcher.matches()) {
            throw InvalidPasswordValidationException()
        }
    }
}
