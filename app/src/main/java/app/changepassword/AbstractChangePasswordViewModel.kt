/*
 * Declares what the change-password screen calls on its view model: reading the state, one setter
 * per field, a reset and a submit. Subclasses hold the state and send the request.
 */
package app.changepassword

import androidx.lifecycle.ViewModel

/**
 * The change-password screen's view model.
 */
internal abstract class AbstractChangePasswordViewModel : ViewModel() {
    abstract fun getState(): ScreenState
    abstract fun updateOldPassword(oldPassword: String)
    abstract fun updateNewPassword(newPassword: String)
    abstract fun updateConfirmPassword(confirmNewPassword: String)
    abstract fun resetState()
    abstract fun submit()
}
