/*
 * Shows an invalid-link notice with a single OK button that only closes the dialog; the factory
 * resolves the texts once and stores them in the fragment arguments.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import android.os.Bundle
import nl.jool.isic.R

class InvalidDynamicLinkMessage: BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        positiveListener = {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): InvalidDynamicLinkMessage {
            return InvalidDynamicLinkMessage().apply {
                // Fragment arguments outlive recreation, so these strings need no context later.
                arguments = ArgumentsBuilder {
                    title = context.getString(R.string.label_dialog_invalid_link_title)
                    message = context.getString(R.string.label_dialog_invalid_link_description)
                    positive = context.getString(R.string.general_ok)
                }.bundle
            }
        }
    }
}
