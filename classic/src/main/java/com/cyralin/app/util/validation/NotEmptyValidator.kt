/*
 * Base for validators that reject a null or blank value with InvalidArgumentValidationException.
 * Subclasses run this check by calling super.validate().
 */
package com.cyralin.app.util.validation

import com.cyralin.app.util.validation.exceptions.InvalidArgumentValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException

abstract class NotEmptyValidator(private val value: String?) : Validator() {

    @Throws(ValidationException::class)
    override fun validate() {
        if (value.isNullOrBlank()) {
            throw InvalidArgumentValidationException()
        }
    }
}
