/*
 * A prompt the user cannot cancel, advising them to turn on location services, whose OK button
 * opens the system location settings. newInstance stores the message and button labels in the
 * fragment arguments, and onCreate sets the behavior.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import android.os.Bundle
import com.cyralin.app.util.ActivityStarter
import nl.jool.isic.R

/**
 * Dialog used to advise user to enable location services
 */

class EnableLocationSettingsMessage : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks back-press and outside-touch dismissal, so the user must choose a button.
        isCancelable = false
        // Skipped when the fragment has no activity.
        positiveListener = {
            activity?.let { ActivityStarter.openLocationSettings(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(context: Context): EnableLocationSettingsMessage {
            val dialog = EnableLocationSettingsMessage()

            val args = ArgumentsBuilder {
                setMessage(context.getString(R.string.error_location_advise))
                setPositive(context.getString(R.string.general_ok))
                setNegative(context.getString(R.string.general_cancel))
            }

            dialog.arguments = args.bundle
            return dialog
        }
    }

}
