/*
 * Shows a modal confirm-or-cancel dialog for changing the authentication method and forwards the
 * choice to Callback. The title and message resource ids travel in the arguments from newInstance
 * and are read in onCreate. Touching outside cannot close it, and Back is turned into onCancel, so
 * both buttons and Back all report to the callback when one is set.
 */
package com.cyralin.app.ui.fragments.dialog.authentication

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.base.BaseDialogFragment
import nl.jool.isic.R

class AuthMethodChangeConfirmationDialog : BaseDialogFragment() {
    /**
     * Assigned by the host, cleared in onDestroyView, and not restored after re-creation.
     */
    var callback: Callback? = null

    private var titleId: Int = 0
    private var messageId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both ids stay 0.
        arguments?.run {
            titleId = getInt(ARGS_TITLE)
            messageId = getInt(ARGS_MESSAGE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each button invokes the callback, and AlertDialog then dismisses itself.
        return AlertDialog.Builder(activity!!).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(R.string.general_confirm) { _, _ -> callback?.onConfirm() }
                .setNegativeButton(R.string.general_cancel) { _, _ -> callback?.onCancel() }
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    // Back key counts as cancel; every key event is consumed
                    setOnKeyListener { _, keyCode, _ ->
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // cancel() closes the dialog only after the host has been told.
                            callback?.onCancel(); cancel()
                        }
                        true
                    }
                }
    }

    override fun onDestroyView() {
        callback = null
        super.onDestroyView()
    }

    interface Callback {
        fun onConfirm()

        fun onCancel()
    }

    companion object {

        @JvmStatic
        fun newInstance(titleId: Int, messageId: Int): AuthMethodChangeConfirmationDialog {
            val dialog = AuthMethodChangeConfirmationDialog()
            val arguments = Bundle()
            arguments.putInt(ARGS_TITLE, titleId)
            arguments.putInt(ARGS_MESSAGE, messageId)
            dialog.arguments = arguments
            return dialog
        }
    }
}
