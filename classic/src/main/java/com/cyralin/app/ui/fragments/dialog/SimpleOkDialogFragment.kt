/*
 * Builds an alert dialog from a custom layout, filling its title and message from the base
 * fragment's title and message values. newInstance packs both strings into the arguments through
 * ArgumentsBuilder.
 */
package com.cyralin.app.ui.fragments.dialog

import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import com.cyralin.app.extensions.layoutInflater
import nl.jool.isic.R

open class SimpleOkDialogFragment : BaseDialogFragment() {

    override fun createAlertBuilder(): AlertDialog.Builder {
        val context = context!!
        // A null parent is passed because AlertDialog supplies its own container for the view.
        val dialogView = context.layoutInflater.inflate(R.layout.dialog_simple_ok, null)

        val titleView = dialogView.findViewById<TextView>(R.id.title)
        val messageView = dialogView.findViewById<TextView>(R.id.message)

        // activity!! throws if the fragment is detached when the builder is created.
        val builder = AlertDialog.Builder(activity!!)

        // A null or blank title leaves the layout's own text in place.
        if (!title.isNullOrBlank()) titleView.text = title
        // The OK button is only offered when there is a message to acknowledge
        if (!message.isNullOrBlank()) {
            messageView.text = message
            // Tapping OK calls positiveListener only if one was set. AlertDialog buttons also
            // dismiss the dialog.
            builder.setPositiveButton(R.string.general_ok) { _, _ -> positiveListener?.invoke() }
        }

        builder.setView(dialogView)
        return builder
    }

    companion object {

        @JvmStatic
        fun newInstance(
                title: String,
                message: String
        ): SimpleOkDialogFragment {
            return SimpleOkDialogFragment().also {
                it.arguments = ArgumentsBuilder {
                    setTitle(title)
                    setMessage(message)
                }.bundle
            }
        }
    }

}
