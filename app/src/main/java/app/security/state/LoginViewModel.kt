/*
 * Holds the screen state for entering the four-digit consent code, in one Compose state that is
 * replaced whole on each change. One handler resends the code to an e-mail and another stores the
 * typed code and enables submission. A third submits the code with the stored registration, and a
 * fourth closes the dialog. Outcomes become dialogs through showError. An accepted code sets the
 * auth state to Finished, and network errors change only the loading flag.
 */
package app.security.state

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api.safeApiCall
import app.event.Event
import app.login.repository.UpdateConsentValue
import cz.mitalor.app.R
import app.login.repository.RegistrationStorage
import app.login.repository.RegistrationRepository
import app.security.auth.AuthRepository
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val registrationRepository: RegistrationRepository,
    private val registrationStorage: RegistrationStorage,
) : SecurityViewModel() {

    /**
     * Email comes from the in-memory cache first, else from the "email" preference, and that
     * result, even null, is written back to the cache.
     */
    private val lockEventState = mutableStateOf(
        VerifyConsentScreenState(
            isLoading = false,
            parentEmail = registrationStorage.cachedEmail ?: registrationStorage.preferences
                .getString("email", null)
                .also { registrationStorage.cachedEmail = it },
            code = "",
            codeError = false,
            submitEnabled = false,
            dialog = null,
        ),
    )

    /**
     * Wrapped in an Event, so each time Finished is set it arrives as a new object.
     */
    private val _authState = mutableStateOf<Event<EventState>>(Event(EventState.Idle))

    override fun getAuthState(): Event<EventState> = _authState.value

    override fun getLockEvent(): VerifyConsentScreenState = lockEventState.value

    override fun showErrorMessage(email: String) {
        // Ignores the call while a request is still marked as loading.
        if (lockEventState.value.isLoading) return
        // On success, the resend confirmation also goes through the error dialog slot. A network
        // error shows nothing.
        viewModelScope.launch(Dispatchers.IO) {
            state = lockEventState.value.copy(isLoading = true)
            val res = authRepository.sendEmailCode(email)
            when (res) {
                is Result.Success -> showError(R.string.sms_resent_success)
                is Result.NetworkError -> {}
                else -> showError(R.string.sms_resent_error)
            }
            // Loading clears after every outcome of the resend, including a network error.
            state = lockEventState.value.copy(isLoading = false)
        }
    }

    override fun hideDialog() {
        state = lockEventState.value.copy(dialog = null)
    }

    /**
     * Every edit clears codeError and recomputes submitEnabled from the new code.
     */
    override fun showInfoMessage(code: String) {
        state = lockEventState.value.copy(
            code = code,
            codeError = false,
            submitEnabled = code.isCodeValid(),
        )
    }

    /**
     * Submits only a code that passes isCodeValid; otherwise it shows code_incorrect without
     * sending any request.
     */
    override fun resetState() {
        val code = lockEventState.value.code
        if (code.isCodeValid()) {
            viewModelScope.launch(Dispatchers.IO) {
                state = lockEventState.value.copy(isLoading = true)
                // The registration supplies the access key and id that the update needs alongside
                // the code.
                val registration = registrationRepository.registrationStorage.getRegistration()
                val res = if (registration != null) {
                    // Wraps the update call. Its result is matched below together with the
                    // missing-registration case.
                    safeApiCall {
                        UpdateConsentValue(
                            service = registrationRepository,
                            accessKey = registration.registrationAccessKey,
                            consentValue = code,
                            registrationId = registration.registrationId,
                        )()
                    }
                } else {
                    // Missing registration data becomes OtherError, so it gets the generic error
                    // dialog like other failures.
                    Result.OtherError(NullPointerException("Registration credentials are missing"))
                }

                // Success sets Finished and a network error shows nothing. BadRequest means a
                // wrong code and gets code_incorrect; any other failure gets sms_resent_error.
                when (res) {
                    is Result.Success -> _authState.value = Event(EventState.Finished)
                    is Result.NetworkError -> {}
                    is Result.HttpError.BadRequest -> showError(R.string.code_incorrect)
                    else -> showError(R.string.sms_resent_error)
                }
                // Runs after every outcome, so loading is cleared even when an error dialog was
                // shown.
                state = lockEventState.value.copy(isLoading = false)
            }
        } else {
            showError(R.string.code_incorrect)
        }
    }

    /**
     * Alias for lockEventState.value; each write replaces the whole screen state.
     */
    private var state: VerifyConsentScreenState
        get() = lockEventState.value
        set(value) {
            lockEventState.value = value
        }

    /**
     * Replaces any dialog that is showing. Dismissing the new one calls hideDialog, which clears
     * it.
     */
    private fun showError(@StringRes errorMessage: Int) {
        state = lockEventState.value.copy(
            dialog = Dialog(
                onDismissRequest = ::hideDialog,
                text = errorMessage,
            ),
        )
    }

    /**
     * Accepts exactly four ASCII digits: "0123" passes, "123", "12345" and "12a4" fail, and null
     * counts as empty. Any failure also shows the code_incorrect dialog.
     */
    private fun String?.isCodeValid(): Boolean {
        val s = this.orEmpty()
        val pattern = "^\\d{4}$"
        return if (s.isBlank() || !Pattern.compile(pattern).matcher(s).matches()) {
            showError(R.string.code_incorrect)
            false
        } else {
            true
        }
    }
}
