/*
 * Reuses the activation dialog's callbacks and buttons with a different description text. Its
 * Builder always goes through the flag-taking constructor and overwrites description1 after the
 * parent set it. It then builds this subclass with the same bundle.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import nl.jool.isic.R

class CardCheckedFailedDialog : CardActivationRequiredDialog() {

    companion object {

        @JvmStatic
        fun newFailedInstance(context: Context, finishOnNavigateToContacts: Boolean): CardCheckedFailedDialog {
            return Builder(context, finishOnNavigateToContacts).build()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Builder : CardActivationRequiredDialog.Builder {

        constructor(context: Context, finishOnNavigateToContacts: Boolean) : super(context, finishOnNavigateToContacts) {
            // Runs after the parent constructor, so this text replaces the parent's description.
            description1 = context.getString(R.string.label_card_validity_check_failed_desc)
        }

        override fun build(): CardCheckedFailedDialog = CardCheckedFailedDialog().also {
            it.arguments = bundle
        }
    }
}
