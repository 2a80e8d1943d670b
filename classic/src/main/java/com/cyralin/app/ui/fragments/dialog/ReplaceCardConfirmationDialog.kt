/*
 * Asks the user to confirm replacing a card. newInstance puts the title, description and
 * confirm/cancel labels into the arguments bundle. onCreateDialog sets a positive action that logs
 * analytics, dismisses and then calls the optional OnSubmitClickedListener. Callers register that
 * listener through setSubmitListener.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.cyralin.app.analytics.AnalyticsUtil
import nl.jool.isic.R

class ReplaceCardConfirmationDialog : BaseDialogFragment() {

    /**
     * Notified when the confirm button is pressed
     */
    interface OnSubmitClickedListener {
        fun onSubmitClicked()
    }

    /**
     * Held only in memory, not in arguments or saved state, so a recreated instance has no
     * listener until it is set again.
     */
    private var submitListener: OnSubmitClickedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is dismissed before the listener is called. If no listener is set, confirming
        // only logs and closes.
        positiveListener = {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_card_expiration, R.string.analytics_event_confirm_pressed)
            dismiss()
            getSubmitListener()?.onSubmitClicked()
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(context: Context) = ReplaceCardConfirmationDialog().apply {
            arguments = ArgumentsBuilder {
                title = context.getString(R.string.label_replace_card)
                message = context.getString(R.string.label_dialog_update_card_confirmation_desc)
                positive = context.getString(R.string.general_confirm)
                negative = context.getString(R.string.general_cancel)
            }.bundle

        }

    }

    fun setSubmitListener(submitListener: OnSubmitClickedListener?) {
        this.submitListener = submitListener
    }

    fun getSubmitListener() = submitListener
}
