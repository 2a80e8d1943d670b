package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import android.os.Bundle
import nl.jool.isic.R

class UserQuitWarningDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this set, back presses and outside taps cannot close the dialog; only its buttons
        // can.
        isCancelable = false
        // Only the negative action is wired here: Cancel just dismisses the dialog.
        negativeListener = { dismiss() }
    }

    companion object {
        /**
         * Strings are resolved with the given context at creation time, so the arguments hold
         * final text rather than resource ids.
         */
        fun newInstance(context: Context): UserQuitWarningDialogFragment {
            return UserQuitWarningDialogFragment().also {
                it.arguments = ArgumentsBuilder {
                    setTitle(context.getString(R.string.label_dialog_quit_code_title))
                    setMessage(context.getString(R.string.label_dialog_quit_code_message))
                    setPositive(context.getString(R.string.general_ok))
                    setNegative(context.getString(R.string.general_cancel))
                }.bundle
            }
        }
    }

}
