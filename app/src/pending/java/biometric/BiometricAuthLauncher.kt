/*
 * Packages a biometric prompt request as a no-argument function: invoking it hands the stored
 * context, request code and three callbacks to SharedHelpers.showBiometricPrompt, along with false
 * and a FileProducer built from onSuccess.
 */
package biometric

import android.content.Context
import app.layout.FileProducer
import app.shared.SharedHelpers

class BiometricAuthLauncher(
    private val context: Context,
    private val requestCode: Int,
    private val onSuccess: () -> Unit,
    private val onCancelled: () -> Unit,
    private val onFailed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        SharedHelpers.showBiometricPrompt(
            context,
            requestCode,
            false,
            onSuccess,
            onCancelled,
            onFailed,
            FileProducer(onSuccess, 17)
        )
    }
}
