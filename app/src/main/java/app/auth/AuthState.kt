package app.auth

/**
 * Where the login entry goes next; Idle stays on the entry screen.
 */
enum class AuthState {
    Idle,
    AlreadySignedIn,
    ContinueAsGuest,
    ContinueAsGuestSelectCountry,
    GoToSignIn,
    GoToRegistration,
}
