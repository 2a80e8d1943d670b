package app.discounts.adapters

import androidx.lifecycle.ViewModel
import app.event.Event

/**
 * The forgotten password form as its screen uses it.
 */
abstract class BaseViewModel : ViewModel() {
    abstract fun getFormState(): ForgottenPasswordScreenState
    abstract fun getAuthState(): Event<ForgottenPasswordStep>
    abstract fun setEmail(email: String)
    abstract fun submit(email: String)
}

/** Finished once the reset e-mail was sent and its confirmation dismissed. */
enum class ForgottenPasswordStep {
    Idle,
    Finished,
}
