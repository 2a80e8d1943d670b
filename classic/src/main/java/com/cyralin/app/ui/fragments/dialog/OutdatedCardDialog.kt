/*
 * Wraps a plain AlertDialog, not a fragment, for an outdated card; the builder is made on the
 * first show2 call and reused by later calls.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import nl.jool.isic.R

/**
 * The dialog to show that a card is outdated.
 */
class OutdatedCardDialog(activity: Activity,
        positiveButtonCallback: () -> Unit) {
    private val builder by lazy {
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.label_dialog_card_not_cached_title)
            // Non-cancelable, so OK and its callback are the only way out.
            setCancelable(false)
            setMessage(R.string.label_dialog_card_not_cached_message)

            setPositiveButton(R.string.general_ok) { _, _ ->
                positiveButtonCallback()
            }
        }
    }

    fun show2() {
        builder.create().show()
    }
}
