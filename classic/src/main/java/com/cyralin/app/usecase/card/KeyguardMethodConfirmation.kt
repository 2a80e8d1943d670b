/*
 * Asks the system to confirm the device credential and maps the returned result to a card event.
 */
package com.cyralin.app.usecase.card

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import com.cyralin.app.extensions.keyguardManager
import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import com.cyralin.app.util.weak
import nl.jool.isic.R

class KeyguardMethodConfirmation(host: Activity, private @param:StringRes val titleResId: Int, @StringRes private val descriptionResId: Int) {
    /**
     * The host is read through the weak delegate, so startConfirmation does nothing and returns
     * null once it is gone.
     */
    private val host by weak(host)

    fun startConfirmation(): Unit? = host?.run {
        val keyguardManager = this.keyguardManager
        var confirmIntent: Intent? = null
        if (keyguardManager != null) {
            // The system returns no intent when no secure lock is set, which leads to the error
            // toast below.
            confirmIntent = keyguardManager.createConfirmDeviceCredentialIntent(getString(titleResId), getString(descriptionResId))
        }

        if (confirmIntent != null) {
            startActivityForResult(confirmIntent, REQUEST_CODE)
        } else {
            showToastFromResource(this, R.string.label_settings_error_device_fingerprint_pincode_not_allowed)
        }
    }

    companion object {

        const val REQUEST_CODE = 101

        fun handleConfirmationResult(manager: CardSecurityManager, resultCode: Int) {
            // RESULT_OK confirms; any other code, cancel included, counts as denied.
            manager.postAction(if (resultCode == Activity.RESULT_OK) CardEvent.Action.UserConfirmed else CardEvent.Action.UserDenied)
        }
    }
}
