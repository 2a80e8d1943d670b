package biometric

import android.hardware.biometrics.BiometricPrompt

// Maps the biometric prompt's results and error codes onto four callbacks.
class BiometricAuthCallback(
    private val onCancelled: () -> Unit,
    private val onSucceeded: () -> Unit,
    private val onLockedOut: () -> Unit,
    private val onOtherError: () -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Lockout, permanent lockout and missing enrolment all report through onLockedOut.
        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT ||
            errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT ||
            errorCode == BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS) {
            onLockedOut.invoke()
            return
        }
        // Timeout and user cancel report through onCancelled; every other code goes to
        // onOtherError.
        if (errorCode.let {
                it == BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT ||
                        it == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
            }) {
            onCancelled.invoke()
            return
        }
        onOtherError.invoke()
    }

    /**
     * A rejected attempt fires no callback, and the prompt keeps waiting for another try.
     */
    override fun onAuthenticationFailed() {
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSucceeded.invoke()
    }
}
