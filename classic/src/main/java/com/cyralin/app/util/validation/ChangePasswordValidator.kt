/*
 * Runs every password rule and records each failure as a Reason on one
 * ChangePasswordValidationException, which is thrown only after all checks have run.
 */
package com.cyralin.app.util.validation

import com.cyralin.app.extensions.isEqualOrBothBlank
import com.cyralin.app.presenters.ChangePasswordPresenter
import com.cyralin.app.util.validation.exceptions.ChangePasswordValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException

/**
 * Class [ChangePasswordValidator] responsible for validation current/old password
 * new/retype password entered by user
 */
class ChangePasswordValidator(private val newPassword: String,
                              private val oldPassword: String,
                              private val confirmPassword: String) : PasswordValidator(newPassword) {

    /**
     * Created on first use and kept per instance, so reasons from earlier validate calls
     * accumulate.
     */
    private val exception by lazy { ChangePasswordValidationException(ArrayList()) }

    @Throws(ChangePasswordValidationException::class)
    override fun validate() {
        // The checks do not stop early, so a single call can report several reasons at once.
        if (oldPassword.isBlank()) {
            exception.reasons.add(ChangePasswordPresenter.Reason.OLD_PWD_EMPTY)
        }

        if (newPassword.isBlank()) {
            exception.reasons.add(ChangePasswordPresenter.Reason.NEW_PWD_EMPTY)
        }

        // OLD_NEW_THE_SAME is added when isEqualOrBothBlank holds for the new and old passwords.
        if (isEqualOrBothBlank(newPassword, oldPassword)) {
            exception.reasons.add(ChangePasswordPresenter.Reason.OLD_NEW_THE_SAME)
        }

        // NEW_CONFIRM_NOT_MATCH is added when isEqualOrBothBlank fails for the new and
        // confirmation passwords.
        if (!isEqualOrBothBlank(newPassword, confirmPassword)) {
            exception.reasons.add(ChangePasswordPresenter.Reason.NEW_CONFIRM_NOT_MATCH)
        }

        // The PasswordValidator base runs with checkEmpty true, and any ValidationException it
        // throws is recorded as PWD_NOT_VALID. For example, "abc" adds this reason.
        try {
            super.validate()
        } catch (ex: ValidationException) {
            exception.reasons.add(ChangePasswordPresenter.Reason.PWD_NOT_VALID)
        }

        // The exception is thrown only when at least one reason was recorded, otherwise validate
        // returns normally.
        if (exception.reasons.isNotEmpty()) {
            throw exception
        }
    }
}
