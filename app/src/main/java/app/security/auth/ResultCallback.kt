/*
 * Maps an integer type code to the AuthResult that the view model receives when the callback runs.
 * Password and set-password report Success, and fingerprint-error reports Failed. Fingerprint,
 * fingerprint-settings and any unknown code report Canceled, so 7 gives Canceled.
 */
package app.security.auth

internal class ResultCallback(
    private val type: Int,
    private val viewModel: AuthViewModel,
) : () -> Unit {
    override operator fun invoke() {
        when (type) {
            TYPE_PASSWORD -> viewModel.onAuthResult(AuthResult.Success)
            TYPE_FINGERPRINT -> viewModel.onAuthResult(AuthResult.Canceled)
            TYPE_FINGERPRINT_ERROR -> viewModel.onAuthResult(AuthResult.Failed)
            TYPE_SET_PASSWORD -> viewModel.onAuthResult(AuthResult.Success)
            TYPE_FINGERPRINT_SETTINGS -> viewModel.onAuthResult(AuthResult.Canceled)
            else ->
                viewModel.onAuthResult(AuthResult.Canceled)
        }
    }

    /**
     * These codes are private, so code outside this class must pass the raw values 0 to 4.
     */
    companion object {
        private const val TYPE_PASSWORD = 0
        private const val TYPE_FINGERPRINT = 1
        private const val TYPE_FINGERPRINT_ERROR = 2
        private const val TYPE_SET_PASSWORD = 3
        private const val TYPE_FINGERPRINT_SETTINGS = 4
    }
}
