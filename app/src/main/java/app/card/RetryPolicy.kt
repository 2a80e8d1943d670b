package app.card

/**
 * Keeps the stored password of the card security in step when the user changes the password.
 */
class RetryPolicy(private val credentialsStore: CredentialsStore) {
    fun onPasswordChanged(password: String) = credentialsStore.setPassword(password)
}
