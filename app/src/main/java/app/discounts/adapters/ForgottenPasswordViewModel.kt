/*
 * Holds the forgotten-password form and a one-shot navigation step in Compose state, and turns a
 * submit into a password reset request. Every write goes through setFormState, which swaps in a
 * whole copied ForgottenPasswordScreenState. submit validates first, then launches a coroutine
 * that raises isLoading, calls the reset request, picks a dialog by result type and lowers
 * isLoading. Only dismissing the success dialog moves authState to Finished.
 */
package app.discounts.adapters

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.session2.ConfigHolder as ViewModelConfigHolder
import app.shared.validateEmail
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgottenPasswordViewModel(
    private val dependencies: ViewModelConfigHolder,
) : BaseViewModel() {

    private val formState = mutableStateOf(ForgottenPasswordScreenState(
        false,
        "",
        false,
        null,
        null
    ))


    override fun getFormState(): ForgottenPasswordScreenState = formState.value


    fun setFormState(state: ForgottenPasswordScreenState) {
        formState.value = state
    }

    private val authState = mutableStateOf(Event<ForgottenPasswordStep>(ForgottenPasswordStep.Idle))


    override fun getAuthState(): Event<ForgottenPasswordStep> = authState.value

    /**
     * Clearing emailError on each edit removes a stale validation message as soon as the user
     * types.
     */
    override fun setEmail(email: String) = Unit.apply {
        setFormState(getFormState().copy(email = email, emailError = null))
    }

    override fun submit(email: String) = Unit.apply {
        fun validateForm(): Boolean {
            var isValid = true
            var emailError: Int? = null

            // The callback runs only when validation reports an error; if it never runs,
            // emailError stays null and the copy below wipes any earlier error.
            validateEmail(email) { error ->
                isValid = false
                emailError = error
            }

            setFormState(formState.value.copy(emailError = emailError))
            return isValid
        }

        // An invalid email stops here, so no request is sent and isLoading is never raised.
        if (validateForm()) {
            viewModelScope.launch(Dispatchers.IO) {
                val localEmail = email
                setFormState(getFormState().copy(isLoading = true))
                val result = dependencies.config.requestPasswordReset(localEmail)

                when (result) {
                    is Result.Success -> {
                        setFormState(
                            getFormState().copy(
                                dialog = Dialog(
                                    // Dismissing the confirmation finishes the screen.
                                    { hideDialog(); authState.value = Event(ForgottenPasswordStep.Finished) },
                                    2131952302,
                                    2131952310,
                                ),
                            )
                        )
                    }

                    is Result.NetworkError -> {
                        // Network errors show no dialog
                    }

                    else -> {
                        setFormState(
                            getFormState().copy(
                                dialog = Dialog(
                                    ::hideDialog,
                                    2131952303,
                                    2131952014
                                )
                            )
                        )
                    }
                }
                // Reached after every result branch, including a network error, so the loading
                // indicator is cleared whenever the request returns a result.
                setFormState(getFormState().copy(isLoading = false))
            }
        }
    }

    /**
     * Serves as the error dialog's dismiss action and as the first step of the success dialog's;
     * it leaves every other form field untouched.
     */
    private fun hideDialog() {
        setFormState(getFormState().copy(dialog = null))
    }
}
