package app.signin

import androidx.lifecycle.ViewModel
import app.event.Event

/**
 * The sign in form as its screen uses it.
 */
abstract class BaseViewModel : ViewModel() {
    abstract val status: Event<SignInStatus>
    abstract val state: SignInScreenState

    abstract fun onEmailChanged(email: String)
    abstract fun onPasswordChanged(password: String)
    abstract fun onSignInClicked()
    abstract fun hideDialogs()
}

/** Finished once the user has signed in. */
enum class SignInStatus {
    Idle,
    Finished,
}
