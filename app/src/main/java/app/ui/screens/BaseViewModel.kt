package app.ui.screens

import androidx.lifecycle.ViewModel
import app.event.Event
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.app.R
import cz.mitalor.feature.login.domain.model.Consent

/**
 * The create user form as its screen uses it.
 */
abstract class BaseViewModel : ViewModel() {
    abstract val formState: CreateUserScreenState
    abstract val uiState: Event<LoginStatus>

    abstract fun hideDialog()
    abstract fun showError(messageId: Int)
    abstract fun setIssuerMandatoryConsent(checked: Boolean)
    abstract fun setMarketingConsent(checked: Boolean)
    abstract fun setMandatoryConsent(checked: Boolean)
    abstract fun setEmail(email: String)
    abstract fun setPassword(password: String)
    abstract fun validateCredentials(email: String, password: String)
    abstract fun submit()
}

/**
 * The new user's e-mail and password and the consents of the registration; the errors are string
 * resources. The issuer's consents are asked only when the registration has them.
 */
data class CreateUserScreenState(
    val email: String = "",
    val password: String = "",
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val consentMandatory: Consent? = null,
    val consentIssuerMandatory: Consent? = null,
    val consentIssuerMarketing: Consent? = null,
    val consentMandatoryGiven: Boolean = false,
    val consentIssuerMandatoryGiven: Boolean = false,
    val consentIssuerMarketingGiven: Boolean = false,
    val consentMandatoryError: Boolean = false,
    val consentMandatoryIssuerError: Boolean = false,
    val showConfirmDialog: Boolean = false,
    val dialog: Dialog? = null,
)

/** The outcome of creating the user. */
sealed interface LoginStatus {
    data object Idle : LoginStatus
    data object Finished : LoginStatus
    data class Error(val message: Int) : LoginStatus
}

/** A failed creation, shown with a message. */
fun Exception.asLoginError(): LoginStatus = LoginStatus.Error(R.string.error_create_user)
