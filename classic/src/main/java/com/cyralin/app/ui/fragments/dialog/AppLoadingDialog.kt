/*
 * Shows a spinner over a transparent window that the user cannot cancel, so the code that shows it
 * must also dismiss it. The framework calls onCreateDialog, then onCreateView to inflate the
 * progress layout, then onViewCreated, where the inflated view is available to tint.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import com.cyralin.app.extensions.colorOf
import nl.jool.isic.R

/**
 * Fragment showing loading progress
 */
class AppLoadingDialog : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks dismissal by back press and by touching outside the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val loadingDialog: Dialog = super.onCreateDialog(bundle)
        loadingDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return loadingDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressBar: ProgressBar = requireView().findViewById(com.cyralin.app.R.id.progress_bar)
        // SRC_IN keeps the spinner's shape and replaces its colour with the tint.
        progressBar.indeterminateDrawable.setColorFilter(
                context!!.colorOf(R.color.greeny_blue), PorterDuff.Mode.SRC_IN)
    }
}
