/*
 * Shows a blocking update prompt whose single button records an analytics event and opens the
 * store page without closing the dialog. The builder gives the button a null listener, onCreate
 * makes the dialog non-cancelable and sets the action, and onCreateDialog attaches that action
 * straight to the button once the dialog is shown.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.util.ActivityStarter
import nl.jool.isic.R

class MandatoryUpdateDialog : BaseDialogFragment() {
    override fun createAlertBuilder(): AlertDialog.Builder = super.createAlertBuilder().apply {
        // A null listener still creates the button, which onCreateDialog later takes over.
        setPositiveButton(positive, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = false

        positiveListener = {
            AnalyticsUtil.trackBasicAction(
                    R.string.analytics_category_mandatory_update,
                    R.string.analytics_event_update_pressed
            )
            ActivityStarter.openPlayStore(activity!!)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The positive button is handled here, so a click does not dismiss the dialog
            it.setOnShowListener {
                // The button view exists only after the dialog is shown, hence the lookup inside
                // the show listener.
                btnPositive?.setOnClickListener {
                    positiveListener?.invoke()
                }
            }
        }
    }

    companion object {
        fun newInstance(context: Context): MandatoryUpdateDialog {
            return MandatoryUpdateDialog().apply {
                arguments = ArgumentsBuilder {
                    title = context.getString(R.string.label_title_mandatory_update)
                    message = context.getString(R.string.label_message_mandatory_update)
                    positive = context.getString(R.string.general_update)
                }.bundle
            }
        }

    }
}
