package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Window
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
        val dialog = object : Dialog(context!!) {
            override fun onBackPressed() {
                dismissOnBack()
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        return dialog
    }
}
