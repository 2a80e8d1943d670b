package app.auth.state

/**
 * A step of choosing how the card is protected: a state of the flow, or a confirmation that a
 * change waits for.
 */
sealed class AuthEvent

/** The steps of choosing the card's protection; None, AppPassword and Biometrics ask for that method. */
sealed class AuthState : AuthEvent() {
    object Idle : AuthState()
    object Completed : AuthState()
    object None : AuthState()
    object AppPassword : AuthState()
    object Biometrics : AuthState()
}
