/*
 * validate() returns normally on valid input and throws a ValidationException otherwise.
 */
package com.cyralin.app.util.validation

import com.cyralin.app.util.validation.exceptions.ValidationException

abstract class Validator {
    @Throws(ValidationException::class)
    abstract fun validate()
}
