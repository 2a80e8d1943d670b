/*
 * Asks the user to set up a fingerprint or PIN on the device. It forwards the "go to settings"
 * button to onGoToSettings and the cancel button to cancel on the listener.
 */
package com.cyralin.app.ui.fragments.dialog.authentication

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.base.BaseDialogFragment
import nl.jool.isic.R

class SetDeviceLockMethodDialogFragment : BaseDialogFragment() {
    /**
     * Optional; when null, both buttons only close the dialog.
     */
    var listener: OnGoToSettingsListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity!!)
            .setTitle(R.string.label_settings_dialog_enable_fingerprint_pin_title)
            .setMessage(R.string.label_settings_dialog_add_fingerprint_pin)
            .setPositiveButton(R.string.general_go_to_settings) { _, _ ->
                listener?.onGoToSettings()
            }
            .setNegativeButton(R.string.general_cancel) { _, _ ->
                listener?.cancel()
            }
            .create()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnGoToSettingsListener {
        fun onGoToSettings()
        fun cancel()
    }
}
