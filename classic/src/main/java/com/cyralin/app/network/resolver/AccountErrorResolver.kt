/*
 * Turns account-state server errors into a dialog plus a screen-view event, shown through the host
 * activity's fragment manager. handleError picks the branch from the error code, trackScreen
 * reports through getTracker, and the two show methods build the dialogs. When the host is null,
 * every one of these steps silently does nothing.
 */
package com.cyralin.app.network.resolver

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.getSupportFragmentManager
import com.cyralin.app.intent.SupportIntent
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.ui.fragments.dialog.AccountNotActivatedDialog
import com.cyralin.app.ui.fragments.dialog.BaseDialogFragment
import com.cyralin.app.util.weak
import nl.jool.isic.R

/**
 * Handles *Account not activated* and *Account deactivated* errors
 */
class AccountErrorResolver(activity: FragmentActivity) {

    /**
     * Always read through host?.let, so a null host turns each method into a no-op.
     */
    private val host: FragmentActivity? by weak(activity)

    private val analytics: FirebaseAnalytics = FirebaseAnalytics()

    private fun showNotActivatedDialog() {
        // Leaves a dialog already added under this tag in place instead of stacking a second one. The cast
        // fails if a fragment of another type holds that tag.
        host?.let { host ->
            val fragment = getSupportFragmentManager(host).findFragmentByTag(DIALOG_TAG_NOT_ACTIVATED)
                    ?: AccountNotActivatedDialog.newInstance(host)
            if (fragment.isAdded) return

            (fragment as AccountNotActivatedDialog).show(getSupportFragmentManager(host),
                    DIALOG_TAG_NOT_ACTIVATED)
        }
    }

    /**
     * No lookup by tag happens here, unlike the not-activated dialog, so repeated calls can add
     * several deactivated dialogs.
     */
    private fun showDeactivatedDialog() {
        host?.let { host ->
            val fragment = BaseDialogFragment.newInstanceWithNegative(
                    host.getString(R.string.label_dialog_account_deactivated),
                    host.getString(R.string.error_account_deactivated),
                    host.getString(R.string.label_menu_support),
                    host.getString(R.string.general_cancel))

            // Support is opened from the dialog fragment, using the host captured when the dialog
            // was built.
            fragment.positiveListener = {
                fragment.startActivity(SupportIntent(host))
            }

            fragment.show(getSupportFragmentManager(host), DIALOG_TAG_DEACTIVATED)
        }
    }

    private fun trackScreen(@StringRes screenName: Int) {
        host?.let {
            getTracker(it).track(ScreenView(it.getString(screenName), it))
        }
    }

    /**
     * Returns true only for -103. Every other code shows the not-activated dialog but returns
     * false, so the caller still treats the error as unhandled. Only -102 also records a screen
     * view.
     */
    fun handleError(error: CustomServerError): Boolean {
        var isHandled = true

        when (error.errorCode) {
            ERROR_ACCOUNT_DEACTIVATED -> {
                trackScreen(R.string.analytics_screen_account_deactivated)
                showDeactivatedDialog()
            }

            else -> {
                if (error.errorCode == ERROR_ACCOUNT_NOT_ACTIVATED) {
                    trackScreen(R.string.analytics_screen_account_not_activated)
                }
                showNotActivatedDialog()
                isHandled = false
            }
        }

        return isHandled
    }

    /**
     * Delegates to the FirebaseAnalytics instance created with this resolver, and is also used by
     * trackScreen.
     */
    fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }

    companion object {
        private const val DIALOG_TAG_NOT_ACTIVATED = "dialog_tag_not_activated"
        private const val DIALOG_TAG_DEACTIVATED = "dialog_tag_deactivate"
        /**
         * Matched exactly against CustomServerError.errorCode in handleError.
         */
        private const val ERROR_ACCOUNT_DEACTIVATED = -103
        private const val ERROR_ACCOUNT_NOT_ACTIVATED = -102
    }
}
