/*
 * Shows a photo-upload failure with a retry action and, when online, a support action. Its Builder
 * collects fields in the inherited AbsBuilder state, and build() turns them into the dialog's
 * arguments.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import com.cyralin.app.ui.fragments.dialog.base.AbsBuilder
import nl.jool.isic.R

class PhotoUploadFailedDialog: SimpleActionsDialogFragment() {

    class Builder private constructor() : AbsBuilder<PhotoUploadFailedDialog>() {
        /**
         * The only public way to construct a Builder: the init block runs on the new builder
         * before build() is called.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        override fun build(): PhotoUploadFailedDialog {
            return PhotoUploadFailedDialog().apply {
                arguments = bundle
            }
        }

    }

    companion object {
        fun newInstance(context: Context, message: String, hasInternet: Boolean): PhotoUploadFailedDialog {
            return Builder {
                title = context.getString(R.string.label_dialog_upload_photo_failed)
                description1 = message
                negative = context.getString(R.string.general_cancel)
                action1 = context.getString(R.string.general_error_please_try_again)
                // For example, hasInternet false leaves action2 unset, so only retry and Cancel
                // are offered.
                if (hasInternet) {
                    action2 = context.getString(R.string.label_menu_support)
                }
            }.build()
        }
    }
}
