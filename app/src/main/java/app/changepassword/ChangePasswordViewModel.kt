/*
 * Keeps the change-password screen as one observable ScreenState and moves it between
 * LoadingState, Loaded and PasswordChangeRequest. Field edits change the form only inside Loaded.
 * submit checks the form locally, then calls CardRepository.changePassword in a coroutine. That
 * coroutine shows LoadingState first, then sets one of three states from the result: Loaded with a
 * success dialog, Loaded with an error dialog, or a PasswordChangeRequest that the next submit
 * resends. setState is public, so dialog actions built elsewhere, such as ActionDispatcher, can
 * edit the same state.
 */
package app.changepassword

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.validation.ValidationRunner
import cz.mitalor.feature.more.R
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.CardRepository

internal class ChangePasswordViewModel(
    private val repository: CardRepository
) : AbstractChangePasswordViewModel() {

    /**
     * Starts in LoadingState, so edits and submit do nothing until resetState installs Loaded;
     * being Compose state, composition that reads it recomposes on each change.
     */
    private val stateHolder = mutableStateOf<ScreenState>(LoadingState)

    override fun getState(): ScreenState {
        return stateHolder.value
    }

    fun setState(state: ScreenState) {
        stateHolder.value = state
    }

    /**
     * Like the other two update methods, this drops the input unless the screen is Loaded, and
     * replaces one form field through copy.
     */
    override fun updateConfirmPassword(confirmNewPassword: String) {
        val currentState = getState()
        if (currentState is Loaded) {
            setState(
                currentState.copy(
                    paswords = currentState.paswords.copy(confirmPassword = confirmNewPassword)
                )
            )
        }
    }

    override fun updateNewPassword(newPassword: String) {
        val currentState = getState()
        if (currentState is Loaded) {
            setState(
                currentState.copy(
                    paswords = currentState.paswords.copy(newPassword = newPassword)
                )
            )
        }
    }

    override fun updateOldPassword(oldPassword: String) {
        val currentState = getState()
        if (currentState is Loaded) {
            setState(
                currentState.copy(
                    paswords = currentState.paswords.copy(oldPassword = oldPassword)
                )
            )
        }
    }

    /**
     * Discards the typed form, any dialogs and any pending retry and shows a default Loaded state;
     * this is the way out of the initial LoadingState.
     */
    override fun resetState() {
        setState(Loaded())
    }

    /**
     * Serves as the dismiss action of each error dialog built here; if the state is no longer
     * Loaded by then, it does nothing.
     */
    private fun hideErrorDialog() {
        val currentState = getState()
        if (currentState is Loaded) {
            setState(currentState.copy(errorDialog = null))
        }
    }

    override fun submit() {
        val currentState = getState()

        if (currentState is Loaded) {
            // Set by at most one of the checks below; null after them means the request may be
            // sent.
            var errorMessage: Int? = null
            val form = currentState.paswords

            // An invalid form returns with no dialog and no request.
            if (!form.isValid) {
                return
            }

            // The checks run in this order and the first failure wins: with old "a1", new "a1" and
            // confirm "b2", the dialog reports equal passwords, not a mismatch.
            if (form.oldPassword == form.newPassword) {
                errorMessage = R.string.error_passwords_equal
            } else if (form.newPassword != form.confirmPassword) {
                errorMessage = R.string.error_passwords_not_equal
            } else {
                // errorMessage is read right after this call, so only a callback made before
                // validate returns can stop the request.
                ValidationRunner.validate(form.newPassword, true, true) { errorMessage = it }
            }

            if (errorMessage != null) {
                // Local failures keep the typed form and add an error dialog that hideErrorDialog
                // closes.
                setState(
                    currentState.copy(
                        errorDialog = Dialog(
                            ::hideErrorDialog,
                            title = errorMessage
                        )
                    )
                )
            } else {
                // Captured before launch so the request uses the submitted values even if the
                // fields change while it runs.
                val oldPassword = form.oldPassword
                val newPassword = form.newPassword

                viewModelScope.launch(Dispatchers.Default) {
                    // While this is shown, submit matches neither branch and field edits are
                    // dropped.
                    setState(LoadingState)

                    val result = repository.changePassword(oldPassword, newPassword)

                    if (result is Result.Success) {
                        // On success the form becomes old, new, new, and a dialog with a no-op
                        // action reports the change.
                        setState(
                            Loaded(
                                paswords = PasswordForm(
                                    oldPassword,
                                    newPassword,
                                    newPassword
                                ),
                                dialog = Dialog(
                                    EmptyAction.thirdAction,
                                    title = R.string.password_changed
                                )
                            )
                        )
                    } else if (result is Result.HttpError.UnprocessableEntity) {
                        // An UnprocessableEntity reply keeps the same form and shows an
                        // invalid-password error dialog.
                        setState(
                            Loaded(
                                paswords = PasswordForm(
                                    oldPassword,
                                    newPassword,
                                    newPassword
                                ),
                                errorDialog = Dialog(
                                    ::hideErrorDialog,
                                    title = R.string.error_password_invalid
                                )
                            )
                        )
                    } else {
                        // Every other result stores both passwords in PasswordChangeRequest, so
                        // the next submit resends them.
                        setState(PasswordChangeRequest(oldPassword, newPassword))
                    }
                }
            }
        } else if (currentState is PasswordChangeRequest) {
            // Retry path: resends the stored passwords without the local checks and maps the
            // result the same way as the first attempt.
            val oldPassword = currentState.old
            val newPassword = currentState.new

            viewModelScope.launch(Dispatchers.Default) {
                setState(LoadingState)

                val result = repository.changePassword(oldPassword, newPassword)

                if (result is Result.Success) {
                    setState(
                        Loaded(
                            paswords = PasswordForm(
                                oldPassword,
                                newPassword,
                                newPassword
                            ),
                            dialog = Dialog(
                                EmptyAction.thirdAction,
                                title = R.string.password_changed
                            )
                        )
                    )
                } else if (result is Result.HttpError.UnprocessableEntity) {
                    setState(
                        Loaded(
                            paswords = PasswordForm(
                                oldPassword,
                                newPassword,
                                newPassword
                            ),
                            errorDialog = Dialog(
                                ::hideErrorDialog,
                                title = R.string.error_password_invalid
                            )
                        )
                    )
                } else {
                    setState(PasswordChangeRequest(oldPassword, newPassword))
                }
            }
        }
    }

}
