/*
 * Runs two password flows for the presenter's view: requesting a recovery for an email address and
 * checking a password through the user model. Each flow first narrows the view to its matching
 * vista type and checks input locally, then starts a request under its own id through the
 * RxPresenter helpers. Loading, success and failure are then mapped to view calls. Recovery uses
 * the nested RecoverPasswordObserver with the view captured at call time. Verification uses an
 * anonymous BaseObserver that also records a no-internet screen view through a tracker from the
 * analytics field.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.model.UserModel
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.model.entities.ServerError
import com.cyralin.app.network.BaseNetworkObserver
import com.cyralin.app.network.BaseObserver
import com.cyralin.app.util.validation.EmailValidator
import com.cyralin.app.vista.recoverpassword.AccountPasswordVista
import com.cyralin.app.vista.recoverpassword.RecoverPasswordVista
import com.cyralin.app.vista.recoverpassword.VerifyPasswordVista
import io.reactivex.disposables.Disposable
import nl.jool.isic.R
import timber.log.Timber
import java.io.IOException

class AccountPasswordPresenter(
    private val userModel: UserModel
) : RxPresenter<AccountPasswordVista>() {
    /**
     * One analytics instance per presenter; getTracker asks it for a tracker bound to the given
     * activity.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics()

    fun showForm() {
        view.showForgotPasswordDialog()
    }

    fun recoverPassword(email: String) {
        // Returns silently when the current view is not a RecoverPasswordVista.
        val view = view as? RecoverPasswordVista ?: return
        val observer: RecoverPasswordObserver = RecoverPasswordObserver(view)
        val validator = EmailValidator(email, false)
        // Validation signals failure by throwing; the error is logged and no request is sent.
        val error = runCatching { validator.validate() }.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
            view.showInvalidEmail()
            return
        }
        // Runs as a completable, so success arrives only through the observer's onComplete, which
        // shows the requested-password message.
        executeCompletable(
            R.id.SEND_RECOVERY_PASSWORD,
            userModel.updateAccount(email, 3),
            observer
        )
    }

    fun verifyPassword(password: String?) {
        // Returns silently when the current view is not a VerifyPasswordVista.
        val view = view as? VerifyPasswordVista ?: return
        // Null, empty or whitespace-only passwords are rejected locally without a request.
        if (password.isNullOrBlank()) {
            view.showEmptyPasswordError()
            return
        }
        // The observer's onNext receives a single Boolean from isAvailable; true confirms the
        // password and false reports it as invalid.
        execute(
            R.id.VERIFY_PASSWORD,
            userModel.isAvailable(password),
            object : BaseObserver<Boolean>(context) {
                // Loading is cleared before branching, so the spinner stops on both outcomes.
                public override fun onNext(available: Boolean) {
                    view.setLoading(false)
                    if (available) {
                        view.onPasswordConfirmed()
                    } else {
                        view.showInvalidPassword()
                    }
                }

                public override fun onError(e: Throwable) {
                    view.setLoading(false)
                    // IOException is tracked as a no-internet screen view, only when an activity
                    // is available, and is not passed to super.onError.
                    if (e is IOException) {
                        val activity: Activity? = view.activity
                        if (activity != null) {
                            getTracker(activity)
                                .track(
                                    ScreenView(
                                        activity.getString(R.string.analytics_screen_no_internet_connection),
                                        activity
                                    )
                                )
                        }
                        view.showNetworkError()
                    } else {
                        super.onError(e)
                        view.showServerError()
                    }
                }

                public override fun onSubscribe(d: Disposable) {
                    view.setLoading(true)
                }
            })
    }

    /**
     * Public, so callers can track events through this presenter's analytics instance.
     */
    fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }

    /**
     * Nested, not inner: it uses the view given here rather than the presenter's view, and each
     * callback calls super before updating it.
     */
    private class RecoverPasswordObserver(private val view: RecoverPasswordVista) :
        BaseNetworkObserver<Any>(view.activity) {
        /**
         * Clears loading after the base handling, for every way the request ends that reaches
         * onFinished.
         */
        override fun onFinished() {
            super.onFinished()
            view.setLoading(false)
        }

        /**
         * Custom server errors are passed to the view as they are, without calling super.
         */
        override fun showCustomServerError(error: CustomServerError) {
            view.showServerError(error)
        }

        override fun onNoInternetConnection() {
            super.onNoInternetConnection()
            view.showNetworkError()
        }

        /**
         * Server and unexpected errors both end in h0.
         */
        override fun onServerError(error: ServerError) {
            super.onServerError(error)
            view.showUnregisteredEmail()
        }

        override fun onUnexpectedError(e: Throwable) {
            super.onUnexpectedError(e)
            view.showUnregisteredEmail()
        }

        /**
         * Reached only when the recovery request completes without error.
         */
        override fun onComplete() {
            super.onComplete()
            view.showPasswordRequested()
        }

        /**
         * Loading is switched on only after the base observer has handled the subscription.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            view.setLoading(true)
        }
    }
}
