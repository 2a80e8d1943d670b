/*
 * Links a CardSecurityManager to its host activity. It forwards activity results and
 * authentication requests to the manager, and passes the manager's card events to the host's
 * Interaction callbacks on the main thread. Events are ignored when the host does not implement
 * Interaction. unsubscribe disposes the subscription made by subscribe.
 */
package com.cyralin.app.usecase.card

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.usecase.card.prompt.DeviceLockVerificationPrompt
import com.cyralin.app.util.DeviceUtils
import com.cyralin.app.util.SubscriptionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import nl.jool.isic.R

class CardSecurityComponent(private val host: FragmentActivity, private val preferences: GeneralPreferenceHelper) {

    private val subscriptions by lazy { SubscriptionManager() }
    private val interaction = host as? Interaction
    /**
     * String resource id passed to onLoginSuccess; it keeps this default until setAuthMethod
     * replaces it.
     */
    private var authMethod = R.string.analytics_category_discount_list
    /**
     * The manager is built on first access, from subscribe, a result or a request.
     */
    private val manager: CardSecurityManager by lazy {
        CardSecurityManager(host, preferences)
    }

    val securityManager get() = manager

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        manager.onActivityResult(requestCode, resultCode, data)
    }

    fun subscribe() {
        subscriptions += securityManager
                .getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val interaction = interaction ?: return@subscribe
                    when (it.action) {
                        CardEvent.Action.UserConfirmed -> interaction.onUserConfirmed()
                        CardEvent.Action.LoginSuccess -> interaction.onLoginSuccess(authMethod)
                        CardEvent.Action.SetPasswordSuccess -> interaction.onSetPasswordSuccess()
                        CardEvent.Action.SetPasswordFailure -> interaction.onSetPasswordFailure()
                        CardEvent.Action.UserDenied -> interaction.onUserDenied()
                    }
                }
    }

    fun startDeviceLockVerification() {
        // When the prompt flag says the user went to settings, the keyguard state is reported as
        // the result for request code 102: a secure keyguard gives RESULT_OK and anything else
        // gives RESULT_CANCELED.
        if (DeviceLockVerificationPrompt.isNavigatedToSettings) {
            val resultCode = if (DeviceUtils.isKeyguardSecure(host)) Activity.RESULT_OK
            else Activity.RESULT_CANCELED
            securityManager.onActivityResult(102, resultCode)
        }
    }

    fun setAuthMethod(@StringRes authMethod: Int) {
        // The id is stored before the request, so a LoginSuccess that follows reports this id.
        this.authMethod = authMethod
        securityManager.requestAuthentication(authMethod)
    }

    fun unsubscribe() {
        subscriptions.disposeAll()
    }

    interface Interaction {
        fun onUserDenied()

        fun onLoginSuccess(actionCategoryRes: Int)

        fun onUserConfirmed()

        fun onSetPasswordSuccess()

        fun onSetPasswordFailure()
    }
}
