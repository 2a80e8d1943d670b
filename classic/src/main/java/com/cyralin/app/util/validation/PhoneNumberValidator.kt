/*
 * Validates phone numbers by an optional minimum length and then by a pattern. Emptiness is either
 * enforced or, when checkEmpty is false, a blank number is accepted outright.
 */
package com.cyralin.app.util.validation

import com.cyralin.app.util.validation.exceptions.InvalidLengthValidationException
import com.cyralin.app.util.validation.exceptions.InvalidPhoneNumberValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException
import java.util.regex.Pattern

open class PhoneNumberValidator(private val phoneNumber: String,
                                private val minLength: Int?,
                                private val checkEmpty: Boolean) :
    NotEmptyValidator(phoneNumber) {

    @Throws(ValidationException::class)
    override fun validate() {
        if (checkEmpty) {
            super.validate()
        } else if (phoneNumber.isBlank()) {
            // An empty optional number needs no further checks
            return
        }

        // The pattern allows an optional "+digits" prefix and an optional parenthesised group,
        // then digits, hyphens, dots or spaces that start and end with a digit. For example, "+31
        // (20) 123-4567" matches.
        val matcher = Pattern.compile("(\\+[0-9]+[\\- \\.]*)?" + "(\\([0-9]+\\)[\\- \\.]*)?" + "([0-9][0-9\\- \\.]+[0-9])")
            .matcher(phoneNumber)

        // The length check runs before the pattern and counts separators too, so a short malformed
        // number raises InvalidLengthValidationException. A null minLength skips the length check.
        if (minLength != null && phoneNumber.length < minLength) {
            throw InvalidLengthValidationException()
        }

        if (!matcher.matches()) {
            throw InvalidPhoneNumberValidationException()
        }
    }
}
