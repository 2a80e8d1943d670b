/*
 * Shows a dialog for a card that needs activation, with an activation button, a contact button and
 * cancel. The Builder fills the title, description and button labels from string resources. Its
 * two-argument constructor also stores a contacts flag in an extras bundle, and build() attaches
 * the builder's bundle as the fragment arguments. onCreate registers the callbacks: the first
 * action opens a fixed web page and the second starts a support intent with a flag read back from
 * those arguments. Both actions log an analytics event first.
 */
package com.cyralin.app.ui.fragments.dialog

import android.content.Context
import android.os.Bundle
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.extensions.startActivity
import com.cyralin.app.intent.SupportIntent
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.ui.fragments.dialog.base.AbsActionsDialogFragment
import com.cyralin.app.ui.fragments.dialog.base.AbsBuilder
import com.cyralin.app.ui.fragments.dialog.base.AbsViewHolder
import nl.jool.isic.R

open class CardActivationRequiredDialog : AbsActionsDialogFragment() {

    companion object {

        /**
         * Uses the one-argument Builder, so no extras bundle is set and the contacts flag falls
         * back to true.
         */
        @JvmStatic
        fun newInstance(context: Context): CardActivationRequiredDialog = Builder(context).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each callback here returns true.
        setAction1Callback {
            logAnalyticsEvent(R.string.analytics_event_activate_card_pressed)
            startActivity(
                    WebIntent("https://activate.studentcard.example")
            )
            true
        }

        // Bundle.getBoolean returns false for a missing key, so true is used only when the
        // arguments or extras are null. It is not used when an extras bundle lacks the key.
        action2Callback = {
            logAnalyticsEvent(R.string.analytics_event_contact_isic_pressed)

            activity?.let {
                // Finishing the hosting activity is the default when no extras say otherwise
                it.startActivity(SupportIntent(it), arguments?.let { args -> AbsBuilder.Args(args).extras }?.getBoolean("finish_on_navigate_to_contacts_key") ?: true)
            }

            true
        }

        negativeCallback = { true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner class so that onActionTriggered can call the fragment's dismiss().
     */
    override fun createViewHolder(): AbsViewHolder = ViewHolder(requireContext())

    inner class ViewHolder(context: Context) : AbsViewHolder(context, layout = R.layout.dialog_simple_actions) {

        // Any triggered action closes the dialog.
        override fun onActionTriggered() {
            dismiss()
        }
    }

    /**
     * Every event from this dialog is filed under the authentication category.
     */
    private fun logAnalyticsEvent(eventId: Int) {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_authentication, eventId)
    }

    /**
     * The private no-argument constructor forces callers through a Context constructor, so the
     * labels are always set.
     */
    open class Builder private constructor() : AbsBuilder<CardActivationRequiredDialog>() {

        constructor(context: Context) : this() {
            title = context.getString(R.string.label_card_validity_check_failed)
            description1 = context.getString(R.string.error_card_name_not_exist)

            action1 = context.getString(R.string.label_dialog_btn_activation)
            action2 = context.getString(R.string.label_dialog_btn_contact_isic)
            negative = context.getString(R.string.general_cancel)
        }

        /**
         * Chains to the Context constructor for the labels and then adds the extras bundle that
         * action2Callback reads.
         */
        constructor(context: Context, finishOnNavigateToContacts: Boolean) : this(context) {
            extras = Bundle().apply {
                putBoolean("finish_on_navigate_to_contacts_key", finishOnNavigateToContacts)
            }
        }

        /**
         * Open so that subclasses can return their own dialog type with the same bundle.
         */
        override fun build(): CardActivationRequiredDialog = CardActivationRequiredDialog()
                .also {
                    it.arguments = bundle
                }
    }
}
