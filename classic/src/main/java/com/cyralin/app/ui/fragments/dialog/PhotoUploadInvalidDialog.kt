/*
 * Shows an error dialog after a photo upload fails. newInstance fills a Builder with a title, the
 * given message, an action label and a cancel label, all but the message taken from string
 * resources, and build() returns a new dialog whose arguments are the Builder's bundle. Button
 * handling and display come from SimpleActionsDialogFragment.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import com.cyralin.app.ui.fragments.dialog.base.AbsBuilder
import nl.jool.isic.R

/**
 * Dialog for displaying the failed photo upload error message
 * @see .newInstance
 */

class PhotoUploadInvalidDialog : SimpleActionsDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Builder private constructor() : AbsBuilder<PhotoUploadInvalidDialog>() {

        /**
         * The no-argument constructor is private, so this is the only way to make a Builder, and
         * the init block runs on it before build() can be called.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        override fun build(): PhotoUploadInvalidDialog {
            val dialog = PhotoUploadInvalidDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    companion object {

        fun newInstance(context: Context, message: String): PhotoUploadInvalidDialog {
            return Builder {
                title = context.getString(R.string.label_dialog_upload_photo_invalid)
                description1 = message
                action1 = context.getString(R.string.general_error_please_try_again)
                negative = context.getString(R.string.general_cancel)
            }.build()
        }
    }
}
