/*
 * An expired-card dialog built on the shared actions dialog. newInstance fills the title, message,
 * three action labels and a renew-allowed flag through the Builder. onCreateDialog connects both
 * actions and the negative button to the Listener, and the view holder dismisses the dialog in
 * onActionTriggered. The listener is a plain field that isn't saved with the arguments, so the
 * host sets it again after recreation, as setListener calls do.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.ui.fragments.dialog.base.AbsActionsDialogFragment
import com.cyralin.app.ui.fragments.dialog.base.AbsBuilder
import com.cyralin.app.ui.fragments.dialog.base.AbsViewHolder
import nl.jool.isic.R

class ExpiredCardDialog : AbsActionsDialogFragment() {

    private var listener: Listener? = null

    interface Listener {
        fun onReplaceCardClicked()
        fun onUpdateIdClicked()
        fun onDoLaterClicked()
    }

    /**
     * The private no-argument constructor leaves the DSL constructor as the only way in. build
     * copies the builder's bundle into arguments, so the settings survive fragment recreation.
     */
    class Builder private constructor() : AbsBuilder<ExpiredCardDialog>() {

        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        override fun build(): ExpiredCardDialog {
            return ExpiredCardDialog().also { it.arguments = bundle }
        }
    }

    fun getListener(): Listener? {
        return listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each callback looks up the listener when it is clicked, not when the dialog is built, so
        // a listener set later still receives the events.
        action1Callback = {
            getListener()?.onReplaceCardClicked()
            true
        }
        // The second action both notifies the listener and records the update-id analytics event
        // itself.
        action2Callback = {
            getListener()?.onUpdateIdClicked()
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_card_expiration_dialog, R.string.analytics_event_update_id_pressed)
            true
        }
        negativeCallback = {
            getListener()?.onDoLaterClicked()
            true
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createViewHolder(): AbsViewHolder {
        return ViewHolder(requireContext())
    }

    inner class ViewHolder(context: Context) : AbsViewHolder(context, R.layout.dialog_simple_actions) {

        override fun onActionTriggered() {
            dismiss()
        }

        override fun bindActionOne(text: String, callback: (() -> Boolean)?) {
            val actionOneView = actionOneView
            // With no arguments at all, only the text is set: the enabled state and click listener
            // are left as the layout has them.
            this@ExpiredCardDialog.arguments?.let {
                // Missing extras or a missing flag count as renewal allowed. newInstance(ctx,
                // false) disables action one and attaches no click listener.
                val isAllowedRenew = AbsBuilder.Args(it).extras?.getBoolean(ExpiredCardDialog.ARG_IS_ALLOW_RENEW_CARD) ?: true
                actionOneView.isEnabled = isAllowedRenew
                if (isAllowedRenew) {
                    actionOneView.setOnClickListener {
                        callback?.invoke()
                    }
                }
            }
            actionOneView.text = text
        }
    }

    companion object {

        /**
         * A key inside the builder's extras bundle, not a top-level argument, so it is read back
         * through AbsBuilder.Args.
         */
        private const val ARG_IS_ALLOW_RENEW_CARD = "arg_is_allow_renew_card"

        /**
         * CardFragment passes its isFree value as isAllowedRenew.
         */
        fun newInstance(context: Context, isAllowedRenew: Boolean): ExpiredCardDialog {
            return Builder {
                title = context.getString(R.string.label_dialog_card_expired)
                description1 = context.getString(R.string.label_dialog_card_expired_message)
                action1 = context.getString(R.string.label_dialog_card_expired_get_new_card)
                action2 = context.getString(R.string.label_replace_card)
                negative = context.getString(R.string.label_dialog_card_expired_do_later)
                extras = Bundle().apply {
                    putBoolean(ARG_IS_ALLOW_RENEW_CARD, isAllowedRenew)
                }
            }.build()
        }
    }

}
