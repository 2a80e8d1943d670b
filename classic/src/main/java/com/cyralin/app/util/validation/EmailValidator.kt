/*
 * Checks email syntax with a regular expression and checks emptiness only when checkEmpty is set.
 */
package com.cyralin.app.util.validation

import com.cyralin.app.util.validation.exceptions.InvalidEmailValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException
import java.util.regex.Pattern

class EmailValidator @JvmOverloads constructor(private val email: String,
                     private val checkEmpty: Boolean = true) :
    NotEmptyValidator(email) {

    @Throws(ValidationException::class)
    override fun validate() {
        if (checkEmpty) {
            super.validate()
        }
        val matcher = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
            .matcher(email)

        if (email.isNotBlank() && !matcher.matches()) {
            throw InvalidEmailValidationException()
        }
    }
}
