/*
 * Checks that a card number holds only letters, digits, underscores and spaces, and checks
 * emptiness only when checkEmpty is set.
 */
package com.cyralin.app.util.validation

import com.cyralin.app.util.validation.exceptions.InvalidCardNumberValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException
import java.util.regex.Pattern

class CardNumberValidator @JvmOverloads constructor(private val cardNumber: String,
                          private val checkEmpty: Boolean = true) :
    NotEmptyValidator(cardNumber) {

    @Throws(ValidationException::class)
    override fun validate() {
        if (checkEmpty) {
            super.validate()
        }
        // A blank number skips the pattern, so with checkEmpty false "" passes, while "12-34"
        // fails on the hyphen.
        if (cardNumber.isNotBlank() && !Pattern.compile("^[a-zA-Z_0-9 ]+$")
                .matcher(cardNumber)
                .matches()) {
            throw InvalidCardNumberValidationException()
        }
    }
}
