/*
 * Outcome of a card security step, read from CardSecurityManager's event stream.
 */
package com.cyralin.app.usecase.card

class CardEvent(val action: Action) {
    enum class Action {
        LoginSuccess,
        SetPasswordSuccess,
        SetPasswordFailure,
        UserConfirmed,
        UserDenied
    }
}
