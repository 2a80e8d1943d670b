/*
 * Holds the sign-in screen's form state and status in Compose state holders, so composables that
 * read state or status recompose when they change. Input callbacks update a field and clear its
 * error. onSignInClicked validates both fields and, only if both pass, starts a SignInCoroutine on
 * the IO dispatcher. That coroutine reports back through setState, showErrorDialog and
 * statusHolder.
 */
package app.signin

import app.analytics.EventTracker
import app.event.Event
import app.isic.IsicCountryLoader
import app.isic.ThemeFlavourLoader
import app.session2.LoginRepository
import app.shared.validateEmail
import app.shared.validatePassword
import cz.mitalor.core.common.domain.model.SignInPressedEvent
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.Dialog
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SignInViewModel(
    val authService: LoginRepository,
    val sessionService: IsicCountryLoader,
    val registration: ThemeFlavourLoader,
    val eventSink: EventTracker,
) : BaseViewModel() {

    /**
     * Left public so SignInCoroutine can set Finished after a successful login.
     */
    val statusHolder = mutableStateOf<Event<SignInStatus>>(Event(SignInStatus.Idle))
    override val status: Event<SignInStatus> get() = statusHolder.value

    private val stateHolder = mutableStateOf(
        SignInScreenState(
            isLoading = false,
            email = "",
            password = "",
            emailError = null,
            passwordError = null,
            dialog = null,
            invalidEmailResponse = false,
        )
    )
    override val state: SignInScreenState get() = stateHolder.value

    /**
     * Typing clears the field's error, so a message from the last attempt vanishes at the first
     * edit.
     */
    override fun onEmailChanged(email: String) =
        setState(state.copy(email = email, emailError = null))

    override fun onPasswordChanged(password: String) =
        setState(state.copy(password = password, passwordError = null))

    override fun onSignInClicked() {
        // Captured before setState so the coroutine signs in with exactly the values that were
        // validated.
        val currentState = state
        var isValid = true
        var emailError: Int? = null
        var passwordError: Int? = null
        // Both validators run even if the first fails, so both errors can show at once; a callback
        // that runs stores the message id and marks the form invalid. Example: an empty email and
        // a valid password give emailError set, passwordError null, and no launch.
        validateEmail(currentState.email) { error ->
            emailError = error
            isValid = false
        }
        validatePassword(currentState.password, true, false) { error ->
            passwordError = error
            isValid = false
        }

        // Written even when the form is valid, which replaces errors left from an earlier attempt
        // with null.
        setState(
            state.copy(
                emailError = emailError,
                passwordError = passwordError,
            )
        )

        if (isValid) {
            eventSink.track(SignInPressedEvent)
            viewModelScope.launch(Dispatchers.IO) {
                SignInCoroutine(
                    viewModel = this@SignInViewModel,
                    state = currentState,
                ).run()
            }
        }
    }

    /**
     * Also resets invalidEmailResponse, so one call clears both the error dialog and the
     * unknown-username flag.
     */
    override fun hideDialogs() = setState(state.copy(dialog = null, invalidEmailResponse = false))

    fun setState(newState: SignInScreenState) {
        stateHolder.value = newState
    }

    fun showErrorDialog() {
        val currentState = state
        // Dismissing the dialog calls hideDialogs, which removes it again.
        setState(
            newState = currentState.copy(
                dialog = Dialog(
                    onDismissRequest = ::hideDialogs,
                    title = R.string.error_sign_in_unsuccessful_title,
                    text = R.string.error_sign_in_unsuccessful_body,
                ),
            ),
        )
    }

}
