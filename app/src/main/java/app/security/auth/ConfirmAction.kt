package app.security.auth

/**
 * The confirmation that showing the card waits for: the device's biometrics or the app password.
 */
enum class ConfirmAction {
    ConfirmWithBiometrics,
    ConfirmWithPassword,
}
