/*
 * Runs the screen for using a benefit: it inflates a data-bound layout, forwards cover-button
 * clicks to the presenter and turns presenter callbacks into dialogs, a loading indicator or
 * closing the activity. Dialog work goes through a PendingTasksManager, which runs it at once when
 * the fragment is resumed and otherwise queues it until onResume. Delayed closing is held in a
 * SubscriptionManager that is disposed in onDestroyView. Two flags tie the flow together:
 * userClicked chooses how loading is shown, and interactive chooses the activity result code.
 */
package com.cyralin.app.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.databinding.ViewCodeCoverBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import com.cyralin.app.intent.ContactUsIntent
import com.cyralin.app.presenters.BenefitUsePresenter
import com.cyralin.app.ui.animation.ViewAnimation
import com.cyralin.app.ui.fragments.dialog.NoTitleOkDialogFragment
import com.cyralin.app.ui.fragments.dialog.UseBenefitErrorDialogFragment
import com.cyralin.app.ui.fragments.dialog.UserQuitWarningDialogFragment
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.util.PendingTasksManager
import com.cyralin.app.util.SubscriptionManager
import com.cyralin.app.vista.BenefitUseVista
import io.reactivex.functions.Action
import nl.jool.isic.R

/**
 * Subclasses supply the layout id, the error, loading and cover views, and what happens on cover
 * click and on user quit; binding is only set after onCreateView.
 */
abstract class BenefitUseFragment<P : BenefitUsePresenter<*>, B : ViewDataBinding> : PresenterFragment<P>(),
    BenefitUseVista {

    protected lateinit var binding: B
    protected lateinit var viewAnimation: ViewAnimation

    protected abstract val errorView: View
    protected abstract val loadingView: View
    protected abstract val coverBinding: ViewCodeCoverBinding

    protected abstract val layoutId: Int

    /**
     * Set on the first cover click and never cleared, so every later setLoading goes to the
     * superclass instead of loadingView.
     */
    private var userClicked = false
    /**
     * Holds the negation of the last setUseButtonEnabled argument; isUseAllowed and close read it.
     */
    private var interactive = false

    /**
     * Dialog tasks queued while not resumed wait here until onResume drains them.
     */
    private val pendingTasksManager: PendingTasksManager by lazy { PendingTasksManager() }
    /**
     * Disposed in onDestroyView before super, together with any close still waiting in runDelayed.
     */
    private val subscriptionManager: SubscriptionManager by lazy { SubscriptionManager() }

    protected abstract fun onUserQuit()
    protected abstract fun onCoverClicked()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewAnimation = ViewAnimation()
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        subscriptionManager.disposeAll()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        pendingTasksManager.runPendingTasks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click is recorded before onCoverClicked and presenter.issue, so any setLoading they
        // trigger already takes the userClicked branch.
        coverBinding.button.setOnClickListener {
            userClicked = true

            onCoverClicked()

            presenter.issue()
        }
    }

    override fun close() {
        // interactive is read when the delay ends, not when close is called, so a change in
        // between alters the result code.
        runDelayed {
            activity?.apply {
                setResult(if (interactive) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun setUseButtonEnabled(enabled: Boolean) {
        this.interactive = !enabled
    }

    override val isUseAllowed: Boolean get() = interactive

    fun reload() {
        presenter.proceed()
    }

    override fun showLoading() {
        showError(
            UseBenefitErrorDialogFragment.ViewHolder(
                icon = R.drawable.ic_coupon_no_more,
                title = 0,
                message = R.string.error_coupon_no_more,
                action = 0
            )
        )
    }

    override fun showRetry() {
        showError(
            UseBenefitErrorDialogFragment.ViewHolder(
                icon = R.drawable.ic_coupon_already_redeemed,
                title = 0,
                message = R.string.error_coupon_already_redeemed,
                action = 0
            )
        )
    }

    override fun showVerificationError() {
        showError(
            UseBenefitErrorDialogFragment.ViewHolder(
                icon = R.drawable.ic_coupon_verification_error,
                title = R.string.error_coupon_invalid_id,
                message = R.string.label_contact_support,
                action = R.string.general_support
            )
        ) {
            presenter.finishBenefitUse()
        }
    }

    override fun showUnableIssueBenefit() {
        showError(
            UseBenefitErrorDialogFragment.ViewHolder(
                icon = R.drawable.ic_coupon_unable_issue,
                message = R.string.error_coupon_unable_redeem,
                title = R.string.unknown_error,
                action = R.string.label_signup_retry_button
            )
        ) {
            presenter.issue()
        }
    }

    override fun showUnknownError() {
        // Looking up by tag reuses a dialog the fragment manager restored, rather than stacking a
        // second copy.
        val fragment = childFragmentManager.findFragmentByTag(TAG_UNKNOWN_ERROR) as? NoTitleOkDialogFragment
            ?: NoTitleOkDialogFragment.newInstance(
                getString(R.string.unknown_error)
            )

        // Showing a dialog after the state is saved makes FragmentManager throw, so the work waits
        // for resume when needed.
        pendingTasksManager.runOrQueue(isResumed) {
            // Guards against a duplicate show if the call repeats while the dialog is still open;
            // OK asks the presenter to proceed again.
            if (!fragment.isAdded) {
                fragment.isCancelable = false
                fragment.positiveListener = {
                    presenter.proceed()
                }
                fragment.show(childFragmentManager, TAG_UNKNOWN_ERROR)
            }
        }
    }

    override fun showNoInternetConnection() {
        pendingTasksManager.runOrQueue(isResumed) {
            // context!! throws if the fragment is detached by the time a queued task runs.
            NetworkUtils.showNoInternetDialog(context!!, childFragmentManager)
        }
    }

    override fun showBenefitUsed() {
        startActivityForResult(ContactUsIntent(context), REQUEST_CONTACT_US)
    }

    override fun showUserQuitWarning() {
        val fragment = childFragmentManager.findFragmentByTag(TAG_USER_QUIT_WARNING) as? UserQuitWarningDialogFragment
            ?: UserQuitWarningDialogFragment.newInstance(context!!)

        // If the dialog is already open, a repeat call leaves it as it is; confirming calls
        // onUserQuit and then the delayed close.
        if (!fragment.isAdded) {
            fragment.positiveListener = {
                onUserQuit()

                close()
            }
            fragment.show(childFragmentManager, TAG_USER_QUIT_WARNING)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Before any click only loadingView is shown or hidden; for example, setLoading(false)
        // then hides it with gone.
        if (userClicked) {
            super.setLoading(loading)
        } else {
            loadingView.let {
                when {
                    loading -> it.visible()
                    !loading -> it.gone()
                }
            }
        }
    }

    /**
     * The action runs when ViewAnimation's delayed completable completes, and the subscription is
     * kept so it can be disposed.
     */
    protected fun runDelayed(action: Action) {
        subscriptionManager.addSubscription(
            ViewAnimation.createDelayedCompletable().subscribe(action)
        )
    }

    /**
     * Every error variant shares one tag, so while one error dialog is added, a second call
     * changes nothing and the first dialog keeps its texts and callbacks.
     */
    private fun showError(holder: UseBenefitErrorDialogFragment.ViewHolder, function: (() -> Unit)? = null) {
        pendingTasksManager.runOrQueue(isResumed) {
            // The inline error view is hidden so only the dialog shows the error.
            errorView.gone()
            val fragment = childFragmentManager.findFragmentByTag(TAG_USE_BENEFIT_ERROR_DIALOG) as? UseBenefitErrorDialogFragment
                ?: UseBenefitErrorDialogFragment.Builder {
                    setIcon(holder.icon)
                    setTitle(holder.title)
                    setMessage(holder.message)
                    setAction(holder.action)
                }.build()
            if (!fragment.isAdded) {
                // The action button runs the optional callback (finishBenefitUse for verification
                // errors, issue for a retry); closing always ends the activity through close.
                fragment.interaction = (object : UseBenefitErrorDialogFragment.Interaction {
                    override fun onAction() {
                        function?.invoke()
                    }

                    override fun onClose() {
                        close()
                    }
                })
                fragment.show(childFragmentManager, TAG_USE_BENEFIT_ERROR_DIALOG)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the contact screen started by showBenefitUsed cancels
        // through the presenter; other results are ignored.
        if (requestCode == REQUEST_CONTACT_US && resultCode == Activity.RESULT_OK) {
            presenter.cancel()
        }
    }

    private companion object {
        /**
         * Fixed tags let findFragmentByTag find each dialog again after the activity is recreated.
         */
        const val TAG_USE_BENEFIT_ERROR_DIALOG = "tag_use_benefit_error_dialog"
        const val TAG_USER_QUIT_WARNING = "tag_user_quit_warning"
        const val TAG_UNKNOWN_ERROR = "tag-unknown-error-dialog"
        const val REQUEST_CONTACT_US = 1000
    }

}
