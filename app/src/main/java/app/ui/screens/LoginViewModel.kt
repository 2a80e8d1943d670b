/*
 * Keeps the state of a sign-up form with consent checkboxes and publishes the outcome of
 * registration as a one-shot status. Setters replace the form state through copy and clear the
 * matching error; only validateFields sets errors again. validateCredentials and submit share that
 * check. The first opens the confirmation dialog when every check passes, and the second hides
 * dialogs, rechecks and runs the registration use case in the background. Which consents apply is
 * read once from the registration container at construction.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.isic.CreateUserUseCase as RegistrationUseCase
import app.isic.EmailValidator
import app.isic.PasswordValidator
import app.isic.RegistrationContainer
import app.shared.validateEmail
import app.shared.validatePassword
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(
    registrationContainer: RegistrationContainer,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val registrationUseCase: RegistrationUseCase
) : BaseViewModel() {

    /**
     * Compose state holding the whole form; every change swaps in a new copy, so the UI observes
     * it.
     */
    private val _formState: MutableState<CreateUserScreenState> =
        mutableStateOf(CreateUserScreenState())
    /**
     * Starts as Idle and is replaced only by the background job in submit, with Finished or a
     * mapped error.
     */
    private val _uiState: MutableState<Event<LoginStatus>> = mutableStateOf(Event(LoginStatus.Idle))

    init {
        // _formState is declared above this block, so formState can be read here. When no
        // registration is returned, the consent fields keep their defaults.
        registrationContainer.registrationSource.getRegistration()?.let { registration ->
            setFormState(
                formState.copy(
                    consentMandatory = registration.consentMandatory,
                    consentIssuerMandatory = registration.consentIssuerMandatory,
                    consentIssuerMarketing = registration.consentIssuerMarketing
                )
            )
        }
    }

    override val formState: CreateUserScreenState
        get() = _formState.value

    override val uiState: Event<LoginStatus>
        get() = _uiState.value

    private fun setFormState(state: CreateUserScreenState) {
        _formState.value = state
    }

    /**
     * The dialog's dismiss action is hideDialog, which also closes the confirmation dialog.
     */
    override fun showError(messageId: Int) {
        setFormState(
            formState.copy(
                dialog = Dialog(
                    ::hideDialog,
                    text = messageId
                )
            )
        )
    }


    override fun hideDialog() {
        setFormState(formState.copy(showConfirmDialog = false, dialog = null))
    }

    override fun setIssuerMandatoryConsent(checked: Boolean) {
        setFormState(
            formState.copy(
                consentIssuerMandatoryGiven = checked,
                consentMandatoryIssuerError = false
            )
        )
    }

    override fun setMarketingConsent(checked: Boolean) {
        setFormState(formState.copy(consentIssuerMarketingGiven = checked))
    }

    override fun setMandatoryConsent(checked: Boolean) {
        setFormState(formState.copy(consentMandatoryGiven = checked, consentMandatoryError = false))
    }

    override fun setEmail(email: String) {
        setFormState(formState.copy(email = email, emailError = null))
    }

    override fun setPassword(password: String) {
        setFormState(formState.copy(password = password, passwordError = null))
    }

    override fun validateCredentials(email: String, password: String) {
        if (validateFields(email, password)) {
            setFormState(formState.copy(showConfirmDialog = true))
        }
    }

    override fun submit() {
        // Taken before hideDialog and validation rewrite formState, so the use case receives the
        // fields and error values from the moment submit was called.
        val currentState = formState
        hideDialog()

        if (validateFields(currentState.email, currentState.password)) {
            // Runs on the IO dispatcher inside viewModelScope, so the job ends with the view
            // model.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    registrationUseCase.invoke(currentState)
                    _uiState.value = Event(LoginStatus.Finished)
                } catch (e: Exception) {
                    // Any Exception becomes a new login error event.
                    _uiState.value = Event(e.asLoginError())
                }
            }
        }

    }

    /**
     * Every check runs without stopping at the first failure, so all errors appear together in one
     * state update. For example, a bad email with an unchecked mandatory consent sets emailError
     * and consentMandatoryError, leaves passwordError null and returns false. Email and password
     * come from the arguments, and consents come from formState.
     */
    private fun validateFields(email: String, password: String): Boolean {
        val currentState = formState
        var isValid = true
        var emailError: Int? = null
        var passwordError: Int? = null
        var consentMandatoryError = false
        var consentMandatoryIssuerError = false


        validateEmail(email) {
            emailError = R.string.error_invalid_email_alert_message
            isValid = false
        }


        validatePassword(password, true, false) {
            passwordError = it
            isValid = false
        }

        if (!currentState.consentMandatoryGiven) {
            consentMandatoryError = true
            isValid = false
        }

        // The issuer consent is required only when the registration supplied a non-null
        // consentIssuerMandatory.
        if (currentState.consentIssuerMandatory != null && !currentState.consentIssuerMandatoryGiven) {
            consentMandatoryIssuerError = true
            isValid = false
        }

        setFormState(
            formState.copy(
                emailError = emailError,
                passwordError = passwordError,
                consentMandatoryError = consentMandatoryError,
                consentMandatoryIssuerError = consentMandatoryIssuerError
            )
        )


        return isValid
    }
}
