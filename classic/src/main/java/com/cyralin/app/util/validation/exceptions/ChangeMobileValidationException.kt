/*
 * Validation failure that carries the mutable list of change-mobile reasons.
 */
package com.cyralin.app.util.validation.exceptions

import com.cyralin.app.presenters.ChangeMobilePresenter

class ChangeMobileValidationException(val reasons: MutableList<ChangeMobilePresenter.Reason>) : ValidationException() {
}
