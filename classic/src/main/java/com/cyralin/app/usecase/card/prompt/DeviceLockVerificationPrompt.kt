/*
 * Verifies with the device lock. With a secure keyguard it starts the system credential
 * confirmation; otherwise it shows a dialog that sends the user to the system screen for setting a
 * new lock. Denial in that dialog and the result of setting a lock are reported as card events
 * through the manager.
 */
package com.cyralin.app.usecase.card.prompt

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cyralin.app.extensions.getSupportFragmentManager
import com.cyralin.app.ui.fragments.dialog.authentication.SetDeviceLockMethodDialogFragment
import com.cyralin.app.usecase.card.CardEvent
import com.cyralin.app.usecase.card.CardSecurityManager
import com.cyralin.app.usecase.card.KeyguardMethodConfirmation
import com.cyralin.app.util.DeviceUtils
import com.cyralin.app.util.weak

class DeviceLockVerificationPrompt(
    private val manager: CardSecurityManager,
    host: FragmentActivity,
    @param:StringRes private val titleResId: Int,
    @param:StringRes private val descriptionResId: Int
) : AuthMethodVerificationPrompt {
    private val host by weak(host)


    private fun startDeviceCredentialConfirmation() {
        // Every step runs inside host?.run, so nothing is shown and no event is posted once the
        // weak host is gone.
        host?.run {
            val confirm = KeyguardMethodConfirmation(this, titleResId, descriptionResId)
            confirm.startConfirmation()
        }
    }

    private fun showSetDeviceLockDialog() {
        host?.run {
            val fm = getSupportFragmentManager(this)
            // Without a fragment manager no dialog appears and no event is posted, so the request
            // gets no answer.
            if (fm != null) {
                val fragment = (fm.findFragmentByTag("tag-set-device-lock-method-dialog")
                    ?: SetDeviceLockMethodDialogFragment()) as SetDeviceLockMethodDialogFragment
                fragment.listener = (object : SetDeviceLockMethodDialogFragment.OnGoToSettingsListener {
                    override fun onGoToSettings() {

                        // The dialog's own activity starts the system screen for setting a new
                        // lock.
                        fragment.activity?.run {
                            startActivity(Intent("android.app.action.SET_NEW_PASSWORD"))

                            // The flag lives in the companion, so it is shared by every instance
                            // and outlives this prompt.
                            DeviceLockVerificationPrompt.isNavigatedToSettings = true
                        }
                    }

                    override fun cancel() {
                        manager.postAction(CardEvent.Action.UserDenied)
                    }
                })
                if (!fragment.isAdded) {
                    fragment.show(fm, "tag-set-device-lock-method-dialog")
                }
            }
        }
    }

    /**
     * Confirms the device credential when a secure lock is set,
     * otherwise asks the user to set one up.
     */
    override fun show() {
        host?.run {
            if (DeviceUtils.isKeyguardSecure(this)) {
                startDeviceCredentialConfirmation()
            } else {
                showSetDeviceLockDialog()
            }
        }
    }


    companion object {

        const val SET_DEVICE_LOCK_REQUEST_CODE = 102

        @Volatile
        var isNavigatedToSettings = false

        fun handleSetPasswordResult(manager: CardSecurityManager, _resultCode: Int) {
            // RESULT_OK maps to success; any other code, cancel included, maps to failure.
            manager.postAction(if (Activity.RESULT_OK == _resultCode) CardEvent.Action.SetPasswordSuccess else CardEvent.Action.SetPasswordFailure)
        }
    }
}
