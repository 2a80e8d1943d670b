/*
 * Runs card authentication for one host activity and reports the outcome as CardEvent values on
 * one stream. With a user present, the stored method is verified through a prompt built for that
 * method. A method of NONE first opens the settings dialog, whose choice is confirmed, saved and
 * then verified. Prompts, dialog callbacks and the static handlers reached from onActivityResult
 * all report through postAction, so callers subscribe to getEvents first and forward activity
 * results here.
 */
package com.cyralin.app.usecase.card

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.extensions.getSupportFragmentManager
import com.cyralin.app.intent.LoginResultIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.fragments.dialog.authentication.AuthMethodChangeConfirmationDialog
import com.cyralin.app.ui.fragments.dialog.authentication.CardSecuritySettingsDialogFragment
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic.AppPasswordViewHolder
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic.AuthViewHolder
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic.DeviceLockViewHolder
import com.cyralin.app.ui.fragments.dialog.authentication.viewholder.generic.NeverAskViewHolder
import com.cyralin.app.usecase.card.prompt.AuthMethodVerificationPrompt
import com.cyralin.app.usecase.card.prompt.DeviceLockVerificationPrompt
import com.cyralin.app.usecase.card.prompt.NeverAskVerificationPrompt
import com.cyralin.app.usecase.card.prompt.PasswordVerificationPrompt
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import nl.jool.isic.R

class CardSecurityManager(
    private val host: FragmentActivity,
    private val preferences: GeneralPreferenceHelper
) {

    /**
     * A PublishSubject does not replay, so an event posted before a subscriber attaches to
     * getEvents is lost to that subscriber.
     */
    private val events = PublishSubject.create<CardEvent>()

    private fun handleMethodSelection(
        authMethod: AuthMethod,
        requestAuthResultCode: Int
    ) {
        // NONE means no method is chosen yet, so the user picks one; the request code only goes to
        // analytics.
        if (authMethod == AuthMethod.NONE) {
            // Report to the analytics that the user needs to select the auth method
            AnalyticsUtil.trackBasicAction(requestAuthResultCode, R.string.analytics_event_card_settings_displayed)
            showSettingsDialog()
        } else {
            requestVerification(authMethod)
        }
    }

    /**
     * Maps a login result to the code passed on: RESULT_OK only when the login succeeded and the
     * returned intent asks for the card settings dialog. A successful login without that flag, or
     * any non-OK result, becomes RESULT_CANCELED.
     */
    private fun resolveLoginResult(resultCode: Int, data: Intent?): Int {
        return if (resultCode != Activity.RESULT_OK) {
            Activity.RESULT_CANCELED
        } else {
            val showCardSettingsDialog = LoginResultIntent(data).showCardSettingsDialog
            if (showCardSettingsDialog) Activity.RESULT_OK else Activity.RESULT_CANCELED
        }
    }

    private fun requestVerification(
        authMethod: AuthMethod,
        viewHolder: AuthViewHolder? = null
    ) {
        // When no view holder is given, one is built from the method just to supply the prompt's
        // title and description.
        val holder = viewHolder ?: createViewHolder(authMethod)
        showPrompt(authMethod, holder.getTitle(), holder.getDescription())
    }

    private fun createPrompt(authMethod: AuthMethod, title: Int, description: Int): AuthMethodVerificationPrompt? {
        return when (authMethod) {
            // NONE yields no prompt, so showPrompt does nothing and no event is posted; the
            // never-ask prompt ignores the title and description and confirms at once.
            AuthMethod.NONE -> null
            AuthMethod.APP_PASSWORD -> PasswordVerificationPrompt(this, host, title, description)
            AuthMethod.FINGERPRINT_PIN_CODE -> DeviceLockVerificationPrompt(this, host, title, description)
            AuthMethod.NEVER_ASK -> NeverAskVerificationPrompt(this)
        }
    }

    private fun createViewHolder(authMethod: AuthMethod): AuthViewHolder {
        return when (authMethod) {
            AuthMethod.APP_PASSWORD -> AppPasswordViewHolder()
            AuthMethod.FINGERPRINT_PIN_CODE -> DeviceLockViewHolder()
            else -> NeverAskViewHolder()
        }
    }

    private fun showMethodChangeConfirmation(authMethod: AuthMethod) {
        val holder = createViewHolder(authMethod)
        val fm = getSupportFragmentManager(host)

        // An existing dialog under the tag is reused, for example one restored with the activity,
        // so its texts stay as they were; the newInstance arguments only apply to a fresh dialog.
        val fragment =
            (fm.findFragmentByTag("tag-auth-method-change-confirmation-dialog") ?: AuthMethodChangeConfirmationDialog
                .newInstance(holder.getTitle(), holder.getConfirmationTitle())) as AuthMethodChangeConfirmationDialog

        // The callback is set on every call, reused dialog included, so the dialog reports to this
        // manager.
        fragment.callback = (object : AuthMethodChangeConfirmationDialog.Callback {

            override fun onConfirm() {
                // The choice is saved before verifying, so it stays stored even if the user then
                // fails or cancels verification.
                preferences.authMethod = authMethod
                requestVerification(authMethod)
            }

            override fun onCancel() {
                postAction(CardEvent.Action.UserDenied)
            }

        })
        if (!fragment.isAdded) {
            fragment.show(fm, "tag-auth-method-change-confirmation-dialog")
        }
    }

    private fun showSettingsDialog() {
        val fm = getSupportFragmentManager(host)
        val fragment = (fm.findFragmentByTag("tag-card-security-settings-dialog")
            ?: CardSecuritySettingsDialogFragment()) as CardSecuritySettingsDialogFragment

        fragment.callback = (object : CardSecuritySettingsDialogFragment.Callback {

            override fun onMethodSelected(selectedMethod: AuthMethod) {
                showMethodChangeConfirmation(selectedMethod)
            }

            override fun onCancel() {
                postAction(CardEvent.Action.UserDenied)
            }

        })
        if (!fragment.isAdded) {
            fragment.show(fm, "tag-card-security-settings-dialog")
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent? = null
    ) {
        // The first matching branch wins and other request codes are ignored, so the three codes
        // must stay distinct.
        when (requestCode) {
            UserLoginRequester.REQUEST_CODE -> {
                val loginResultCode = resolveLoginResult(resultCode, data)
                UserLoginRequester.handleLoginResult(this, loginResultCode)
            }
            KeyguardMethodConfirmation.REQUEST_CODE -> {
                KeyguardMethodConfirmation.handleConfirmationResult(this, resultCode)
            }
            DeviceLockVerificationPrompt.SET_DEVICE_LOCK_REQUEST_CODE -> {
                DeviceLockVerificationPrompt.handleSetPasswordResult(this, resultCode)
            }
        }
    }

    fun getEvents(): Observable<CardEvent> {
        return events
    }

    fun postAction(action: CardEvent.Action) {
        events.onNext(CardEvent(action))
    }

    fun showPrompt(method: AuthMethod, @StringRes title: Int, @StringRes description: Int) {
        createPrompt(method, title, description)?.show()
    }

    fun requestAuthentication(
        requestAuthResultCode: Int
    ) {
        // Without a current user the login is started instead; its result comes back through
        // onActivityResult and UserLoginRequester.handleLoginResult rather than here.
        if (preferences.hasCurrentUser()) {
            handleMethodSelection(preferences.authMethod, requestAuthResultCode)
        } else {
            UserLoginRequester().startLogin(host)
        }
    }
}
