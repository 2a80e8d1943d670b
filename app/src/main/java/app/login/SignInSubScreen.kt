package app.login

/**
 * The part of login that a request opens directly.
 */
enum class SignInSubScreen {
    SignIn,
    Registration,
}
