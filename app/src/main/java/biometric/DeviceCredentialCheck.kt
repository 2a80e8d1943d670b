package biometric

import android.content.Context
import android.content.Intent
import app.event.Event
import androidx.activity.result.ActivityResultLauncher
import app.security.KeyguardUtils
import cz.mitalor.app.R

// Once the event is consumed, asks for the device credential through the launcher;
// otherwise, or when the device is not secured or no intent is available, runs the matching callback.
suspend fun deviceCredentialCheck(
    status: Event<Int>,
    context: Context,
    onNotSecure: () -> Unit,
    screenRef: Int,
    launcher: ActivityResultLauncher<Intent>,
    onIntentNull: () -> Unit,
    onUnavailable: () -> Unit,
) {
    val event = status.tryConsume()
    // When tryConsume returns false, onUnavailable runs and no prompt is shown.
    if (event) {
        val keyguardManager = KeyguardUtils.getKeyguardManager(context)
        // A missing keyguard manager counts as an unsecured device.
        if (keyguardManager == null || !keyguardManager.isDeviceSecure) {
            onNotSecure.invoke()
            return
        }
        // screenRef must be a string resource id; its text becomes the prompt title.
        val title = context.getString(screenRef)
        val description = context.getString(R.string.bind_bio_auth_to_profile_description_cancel_button)
        // The manager is fetched again here; a null manager at this point also ends in
        // onIntentNull.
        val confirmIntent: Intent? = KeyguardUtils.getKeyguardManager(context)?.createConfirmDeviceCredentialIntent(title, description)
        if (confirmIntent != null) {
            launcher.launch(confirmIntent)
        } else {
            onIntentNull.invoke()
        }
        return
    } else {
        onUnavailable.invoke()
        return
    }
}
