/*
 * Validation failure holding a mutable list of change-password reasons, for a caller to read and
 * show one by one.
 */
package com.cyralin.app.util.validation.exceptions

import com.cyralin.app.presenters.ChangePasswordPresenter

class ChangePasswordValidationException(val reasons: MutableList<ChangePasswordPresenter.Reason>) : ValidationException() {
}
