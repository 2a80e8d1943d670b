/*
 * Supplies a view holder inflated from the simple actions layout, and closes the dialog when that
 * holder reports a triggered action. Its Builder creates the fragment with the builder's bundle as
 * arguments.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import com.cyralin.app.ui.fragments.dialog.base.AbsActionsDialogFragment
import com.cyralin.app.ui.fragments.dialog.base.AbsBuilder
import com.cyralin.app.ui.fragments.dialog.base.AbsViewHolder
import nl.jool.isic.R

open class SimpleActionsDialogFragment : AbsActionsDialogFragment() {

    override fun createViewHolder(): AbsViewHolder {
        // context!! throws if the fragment is not attached, so this may only be called while it is
        // attached.
        return ViewHolder(context!!)
    }

    inner class ViewHolder(context: Context) : AbsViewHolder(context, R.layout.dialog_simple_actions) {
        override fun onActionTriggered() {
            // This is the enclosing fragment's dismiss, which the holder can reach because it is
            // an inner class.
            dismiss()
        }
    }

    class Builder : AbsBuilder<SimpleActionsDialogFragment>() {
        override fun build(): SimpleActionsDialogFragment {
            return SimpleActionsDialogFragment().also { it.arguments = bundle }
        }
    }
}
