/*
 * Holds the registration verification screen's state as Compose state and drives it from user
 * input. Text-change handlers copy typed values into the state, and the verify click validates
 * both fields before writing their error ids. Only when both pass does it launch a coroutine that
 * queries the repository on the IO dispatcher. The answer becomes either a consent event or one of
 * the dialog fields, which hideDialogs clears. Every screen update goes through setState, which
 * swaps the whole state object.
 */
package login.verification

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.isic.RegistrationVerifyPort
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.BasicDialog
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.feature.login.domain.model.VerifyRegistrationResult
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyRegistrationViewModel(
    private val repository: RegistrationVerifyPort
) : VerifyRegistrationStateHolder() {

    /**
     * Starts with empty fields, no errors, no dialog and loading off.
     */
    private val _screenState = mutableStateOf(
        VerifyRegistrationScreenState(
            isLoading = false,
            personName = "",
            isicNumber = "",
            personNameError = null,
            isicNumberError = null,
            dialog = null,
            basicDialog = null,
            showInvalidCardDialog = false
        )
    )
    /**
     * Each assignment wraps the result in a new Event, so a repeated outcome still arrives as a
     * fresh value.
     */
    private val _consentState = mutableStateOf<Event<ConsentState>>(Event(ConsentState.Idle))

    override val screenState: VerifyRegistrationScreenState
        get() = _screenState.value
    override val consentState: Event<ConsentState>
        get() = _consentState.value
    /**
     * Replaces the whole object; callers build it with copy from the current screenState so
     * untouched fields keep their values.
     */
    fun setState(newState: VerifyRegistrationScreenState) {
        _screenState.value = newState
    }

    override fun onPersonNameTextChanged(personName: String) {
        setState(screenState.copy(personName = personName))
    }

    override fun onBirthNumberTextChanged(isicNumber: String) {
        setState(screenState.copy(isicNumber = isicNumber))
    }

    /**
     * Errors are recomputed on every click, so a field that now passes gets its earlier error
     * reset to null.
     */
    override fun onVerifyPersonDataClicked(personName: String, isicNumber: String) {
        var valid = true
        var personNameError: Int? = null
        var isicNumberError: Int? = null

        val setPersonNameError = {
            personNameError = R.string.person_name_error_blank
            valid = false
        }
        if (personName.isBlank()) {
            setPersonNameError()
        }
        val setIsicNumberError = { error: Int ->
            isicNumberError = error
            valid = false
        }
        // Blank input gets the blank error; otherwise spaces are removed and the rest must be
        // exactly one letter, twelve digits, one letter, so "S 1234 5678 9012 A" becomes
        // "S123456789012A" and passes, while thirteen digits fail.
        if (isicNumber.isBlank()) {
            setIsicNumberError(R.string.email_error_blank)
        } else if (
            isicNumber.isBlank().not() &&
            !Pattern.compile("[A-Za-z]{1}\\d{12}[A-Za-z]{1}").matcher(isicNumber.replace(" ", "")).matches()
        ) {
            setIsicNumberError(R.string.empty_isic_number_validation_error)
        }

        setState(
            screenState.copy(
                personNameError = personNameError,
                isicNumberError = isicNumberError
            )
        )
        // Any validation error ends the click here without a repository call.
        if (valid) {
            viewModelScope.launch {
                setState(screenState.copy(isLoading = true))

                // The repository receives the name and number as typed, spaces included, not the
                // stripped form used in the check above.
                val result = withContext(Dispatchers.IO) { repository.checkCardValidity(personName, isicNumber) }
                when (result) {
                    is Result.Success -> {
                        // The two valid outcomes leave the screen through the consent event; every
                        // other outcome shows a dialog or the invalid-card flag here.
                        when (result.data) {
                            VerifyRegistrationResult.VALID -> {
                                _consentState.value = Event(ConsentState.ConsentNotRequired)
                            }
                            VerifyRegistrationResult.VALID_WITH_PARENT_CONSENT -> {
                                _consentState.value = Event(ConsentState.ConsentRequired)
                            }
                            VerifyRegistrationResult.INVALID -> {
                                setState(screenState.copy(showInvalidCardDialog = true))
                            }
                            VerifyRegistrationResult.EXPIRED -> {
                                showErrorDialog(R.string.isic_not_valid_validation_error)
                            }
                            VerifyRegistrationResult.ALREADY_ATTACHED_WITH_ACTIVE_PROFILE -> {
                                showAlreadyAttachedDialog(false)
                            }
                            VerifyRegistrationResult.ALREADY_ATTACHED_WITH_PENDING_PROFILE -> {
                                showAlreadyAttachedDialog(true)
                            }
                        }
                    }

                    is Result.NetworkError -> {  }
                    else -> { showErrorDialog(R.string.common_error_title) }
                }
                // Copies the state as it is after the branch above, so a dialog set there stays
                // shown while loading switches off.
                setState(screenState.copy(isLoading = false))
            }
        }
    }

    /**
     * Serves as the dismiss action of both dialog kinds and also resets the invalid-card flag.
     */
    override fun hideDialogs() {
        setState(screenState.copy(
            dialog = null,
            basicDialog = null,
            showInvalidCardDialog = false
        ))
    }

    /**
     * Both already-attached outcomes share this dialog; isPending only switches the confirm
     * button's text.
     */
    private fun showAlreadyAttachedDialog(isPending: Boolean) {
        setState(screenState.copy(
            basicDialog = BasicDialog(
                onConfirmRequest = { confirmVerifyPersonData() },
                onDismissRequest = ::hideDialogs,
                title = R.string.sign_in_isic_verify_leave_profile_title_1,
                text = R.string.sign_in_isic_verify_leave_profile_message,
                dismissButtonText = R.string.sign_in_isic_verify_leave_profile_positive_button,
                confirmButtonText = if (isPending)
                    R.string.sign_in_isic_verify_leave_profile_negative_button_pending
                else R.string.sign_in_isic_verify_leave_profile_negative_button_active
            )
        ))
    }

    /**
     * Error dialogs only offer dismissal, which clears every dialog field.
     */
    private fun showErrorDialog(@StringRes errorMessage: Int) {
        setState(screenState.copy(
            dialog = Dialog(
                onDismissRequest = ::hideDialogs,
                text = errorMessage
            )
        ))
    }

}
