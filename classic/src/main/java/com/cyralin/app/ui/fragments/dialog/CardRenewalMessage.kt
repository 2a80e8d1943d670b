/*
 * Shows a non-cancelable alert saying the card has expired, with a renew action and a skip action.
 * The renew button is enabled only when the current user allows e-mail renewal, and a click on it
 * calls CardRenewalPresenter.renewCard. The presenter answers through the CardRenewalVista methods
 * and the Tracker callback. The host learns of both the skipped choice and the submitted method
 * through OnCardExpirationActionListener.
 */
package com.cyralin.app.ui.fragments.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cyralin.app.ISICApplication
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerCardComponent
import com.cyralin.app.extensions.btnPositive
import com.cyralin.app.helper.AppState
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.model.CardModel
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.presenters.CardRenewalPresenter
import com.cyralin.app.util.showToastFromResource
import com.cyralin.app.util.showToast
import com.cyralin.app.vista.CardRenewalVista
import javax.inject.Inject
import nl.jool.isic.R

class CardRenewalMessage : AbsPresenterDialogFragment<CardRenewalPresenter>(), Injectable, CardRenewalVista, CardRenewalPresenter.Tracker {
    @Inject
    lateinit var model: CardModel

    @Inject
    lateinit var preferences: GeneralPreferenceHelper

    /**
     * Set by the host; while it is null, both the skip choice and the submitted method are dropped
     * without notice.
     */
    var listener: OnCardExpirationActionListener? = null

    /**
     * Built in onCreate rather than injected, from the injected model and preferences with this
     * fragment as Tracker.
     */
    lateinit var presenter: CardRenewalPresenter

    override fun createPresenter(): CardRenewalPresenter = presenter

    override fun inject() {
        val context = context ?: return
        DaggerCardComponent.builder()
                .setAppComponent(ISICApplication.getComponent(context))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs model and preferences injected before this point, since reading a lateinit field
        // before assignment throws.
        presenter = CardRenewalPresenter(model, preferences, this)
        // Back press and outside taps cannot close the dialog, so the user has to press one of its
        // buttons.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun trackRenewalMethod(method: CardRenewalPresenter.CardRenewalMethod) {
        // Comes from the presenter through Tracker, unlike onRenewalMethodChosen, which comes from
        // the skip button.
        listener?.onRenewalMethodSubmitted(method)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button gets a null listener so AlertDialog does not dismiss on click; its
        // handler is attached once the dialog is shown.
        val dialog = AlertDialog.Builder(activity!!)
                .setTitle(getString(R.string.label_dialog_invalid_link_title))
                .setMessage(getString(R.string.label_dialog_card_expired_description))
                .setPositiveButton(getString(R.string.label_renew_card), null)
                .setNegativeButton(getString(R.string.label_signup_skip)) { _: DialogInterface?, _: Int ->
                    AppState.isSessionActive = true
                    // Dismisses before notifying the listener; with no current user, no method is
                    // reported.
                    dismiss()
                    val user = preferences.currentUser
                    if (user != null) {
                        // For example, an empty issuerWebsite reports EMAIL, while any non-empty
                        // one reports WEBSITE.
                        if (user.issuerWebsite.isNullOrEmpty())
                            listener?.onRenewalMethodChosen(CardRenewalPresenter.CardRenewalMethod.EMAIL)
                        else
                            listener?.onRenewalMethodChosen(CardRenewalPresenter.CardRenewalMethod.WEBSITE)
                    }
                }.create()

        // Dialog buttons exist only after showing, so enabling and wiring the positive button
        // waits for this callback.
        dialog.setOnShowListener {
            val user = preferences.currentUser
            // A missing user counts as not allowed, which leaves the renew button disabled with no
            // click handler.
            val isEnableButton = user?.isAllowSendEmailRenewCard ?: false

            btnPositive?.isEnabled = isEnableButton
            if (isEnableButton) {
                btnPositive?.setOnClickListener {
                    presenter.renewCard()
                }
            }
        }

        return dialog
    }

    override fun showCardNumber(url: String) {
        startActivity(WebIntent(url))
    }

    override fun showRenewalError(message: String?) {
    }

    override fun showRenewalDate(message: String?) {
        val context = context ?: return
        // A null message shows nothing, and a detached fragment already returned above.
        message?.let {
            showToast(context, it)
        }
    }

    override fun showRenewalSuccess() {
    }

    override fun showRenewalForm() {
        val context = context ?: return
        // Reuses a success dialog already registered under the tag instead of creating a second
        // one.
        val fragment = (childFragmentManager.findFragmentByTag("tag-email-success")
                ?: CardRenewalEmailSuccessDialog.newInstance(context)) as DialogFragment
        (fragment as CardRenewalEmailSuccessDialog).onOkCallback = { dismiss() }
        // Skips show when the fragment is already added, so no duplicate is shown.
        if (!fragment.isAdded)
            fragment.show(childFragmentManager, "tag-email-success")
    }

    interface OnCardExpirationActionListener {
        fun onRenewalMethodChosen(method: CardRenewalPresenter.CardRenewalMethod)
        fun onRenewalMethodSubmitted(method: CardRenewalPresenter.CardRenewalMethod)
    }
}
