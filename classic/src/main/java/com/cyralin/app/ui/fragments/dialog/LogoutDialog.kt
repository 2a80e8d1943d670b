/*
 * Builds a logout confirmation with OK and Cancel; the factory stores the texts as arguments, and
 * onCreate wires Cancel to close the dialog.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import android.os.Bundle
import nl.jool.isic.R

/**
 * This dialog will ask the user for confirmation that he wants to log out.
 */
class LogoutDialog: BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the negative listener is assigned here; this class gives OK no action of its own.
        negativeListener = {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): LogoutDialog {
            return LogoutDialog().apply {
                arguments = ArgumentsBuilder {
                    message = context.getString(R.string.label_dialog_confirm_logout)
                    positive = context.getString(R.string.general_ok)
                    negative = context.getString(R.string.general_cancel)
                }.bundle
            }
        }
    }
}
