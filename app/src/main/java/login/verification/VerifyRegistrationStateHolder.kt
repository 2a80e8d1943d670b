package login.verification

import androidx.lifecycle.ViewModel
import app.event.Event

/**
 * The card check of the registration as its screen uses it: the holder's name and the card
 * number, and where the registration goes on.
 */
abstract class VerifyRegistrationStateHolder : ViewModel() {
    abstract val screenState: VerifyRegistrationScreenState
    abstract val consentState: Event<ConsentState>

    abstract fun onPersonNameTextChanged(personName: String)
    abstract fun onBirthNumberTextChanged(isicNumber: String)
    abstract fun onVerifyPersonDataClicked(personName: String, isicNumber: String)
    abstract fun hideDialogs()

    /** The card has an account already: the user keeps to the form. */
    fun confirmVerifyPersonData() = hideDialogs()
}

/** Where a checked card goes on: to the parent's consent, or straight to the new user. */
enum class ConsentState {
    Idle,
    ConsentRequired,
    ConsentNotRequired,
}
