/*
 * Shows a fixed title and message taken from string resources; on OK it dismisses itself and then
 * runs onOkCallback.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import android.os.Bundle
import nl.jool.isic.R

class CardRenewalEmailSuccessDialog : SimpleOkDialogFragment() {

    companion object {
        fun newInstance(context: Context) =
            CardRenewalEmailSuccessDialog().apply {
                arguments = ArgumentsBuilder {
                    title = context.getString(R.string.label_dialog_card_expired_request_sent_title)
                    message = context.getString(R.string.label_dialog_card_expired_request_sent_desc)
                }.bundle
            }
    }

    var onOkCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press and outside touches cannot cancel the dialog, so the user leaves through OK.
        setCancelable(false)

        // onOkCallback is not in the arguments, so it is null after recreation unless it is
        // reassigned.
        positiveListener = {
            dismiss()
            onOkCallback?.let { it() }
        }
    }
}
