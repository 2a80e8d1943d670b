/*
 * Shows a message-only dialog whose fixed OK button forwards to positiveListener; the factory
 * stores just the message, so no title is set.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import nl.jool.isic.R

/**
 * Dialog that only shows an Ok button, and no title field.
 */
class NoTitleOkDialogFragment: BaseDialogFragment() {
    override fun createAlertBuilder(): AlertDialog.Builder {
        return super.createAlertBuilder().apply {
            // With no positiveListener assigned, OK does nothing beyond the dialog's usual
            // dismissal.
            setPositiveButton(R.string.general_ok) { _, _ ->
                positiveListener?.invoke()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String): NoTitleOkDialogFragment {
            return NoTitleOkDialogFragment().apply {
                arguments = ArgumentsBuilder {
                    this.message = message
                }.bundle
            }
        }

        private val LOG_TAG = NoTitleOkDialogFragment::class.java.simpleName
    }
}
