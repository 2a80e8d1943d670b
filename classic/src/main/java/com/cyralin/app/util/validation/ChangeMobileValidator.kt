/*
 * Validates a mobile number change by collecting every failed rule as a Reason on one
 * ChangeMobileValidationException. It throws that exception once at the end, so callers see all
 * problems together.
 */
package com.cyralin.app.util.validation

import com.cyralin.app.extensions.isEqualOrBothBlank
import com.cyralin.app.presenters.ChangeMobilePresenter
import com.cyralin.app.util.validation.exceptions.ChangeMobileValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException

class ChangeMobileValidator(private val oldNumber: String?,
                            private val newNumber: String,
                            minLength: Int?) :
    PhoneNumberValidator(newNumber, minLength, false) {

    /**
     * The exception lives as long as the validator, so reasons added by one validate call are
     * still present on the next call.
     */
    private val exception by lazy { ChangeMobileValidationException(ArrayList()) }

    @Throws(ChangeMobileValidationException::class)
    override fun validate() {
        try {
            // The base phone check runs with checkEmpty false, so a blank new number adds no
            // INVALID_NUMBER reason.
            super.validate()
        } catch (ex: ValidationException) {
            exception.reasons.add(ChangeMobilePresenter.Reason.INVALID_NUMBER)
        }

        // This check runs even when the number is invalid, so both reasons can be reported
        // together.
        if (isEqualOrBothBlank(oldNumber, newNumber)) {
            exception.reasons.add(ChangeMobilePresenter.Reason.SAME_NUMBERS)
        }

        if (exception.reasons.isNotEmpty()) {
            throw exception
        }
    }
}
