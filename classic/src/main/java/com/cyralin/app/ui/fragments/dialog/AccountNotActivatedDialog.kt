/*
 * Shows an account-not-activated error dialog with OK and Support buttons, where Support opens the
 * support screen and back closes it. newInstance puts the four texts into the fragment arguments
 * through ArgumentsBuilder, and onCreate attaches the Support listener.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.intent.SupportIntent
import nl.jool.isic.R

class AccountNotActivatedDialog : BaseDialogFragment() {

    override fun createAlertBuilder(): AlertDialog.Builder {
        val builder = super.createAlertBuilder()
        // Returns true for every key, so each key event counts as handled, but only back also
        // dismisses.
        builder.setOnKeyListener { di: DialogInterface, i: Int, keyEvent: KeyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            true
        }
        return builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set here, not in newInstance, so it exists again when the system recreates the
        // fragment, because only the arguments bundle survives.
        negativeListener = {
            startActivity(SupportIntent(context))
        }
    }

    companion object {

        fun newInstance(context: Context): AccountNotActivatedDialog {
            val dialog = AccountNotActivatedDialog()
            dialog.arguments = ArgumentsBuilder {
                setTitle(context.getString(R.string.error_login_failed))
                setMessage(context.getString(R.string.error_account_to_be_activated_desc))
                setPositive(context.getString(R.string.general_ok))
                setNegative(context.getString(R.string.label_menu_support))
            }.bundle
            return dialog
        }
    }
}
