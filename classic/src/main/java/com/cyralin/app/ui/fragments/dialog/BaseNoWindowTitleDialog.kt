package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import nl.jool.isic.R

/**
 * Removes the window title for the dialog
 */
abstract class BaseNoWindowTitleDialog : com.cyralin.app.base.BaseDialogFragment() {

    /**
     * Fires when the back button is tapped. By default, that is the same as dismissing the fragment,
     * but this can be overridden.
     */
    protected open fun dismissOnBack() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go to dismissOnBack rather than the default dialog handling, so subclasses
        // can change it.
        val dialog = object : Dialog(context!!, 1) {
            override fun onBackPressed() {
                dismissOnBack()
            }
        }
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        return dialog
    }
}
