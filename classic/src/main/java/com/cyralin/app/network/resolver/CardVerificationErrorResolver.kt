/*
 * Maps card-check error codes from the server to a screen-view event and a prompt on the
 * CardVerificationError view. For each known code, handleError tracks the matching screen and then
 * usually shows a dialog and returns true. For the format, unknown-number and name-mismatch codes
 * with allowRetry set, it returns false instead, so the caller can retry. Analytics fire only
 * while the view has an activity.
 */
package com.cyralin.app.network.resolver

import android.app.Activity
import androidx.annotation.StringRes
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.util.formatServerDate
import com.cyralin.app.vista.IView
import java.util.TimeZone
import nl.jool.isic.R

class CardVerificationErrorResolver(private val view: CardVerificationError, private val allowRetry: Boolean) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics()

    /**
     * When allowRetry is true, shows nothing and returns false; otherwise asks for the card number
     * again and returns true.
     */
    private fun retryIfAllowed(): Boolean {
        var isHandled = true

        if (allowRetry) {
            isHandled = false
        } else {
            view.showEnterNumberDialog()
        }

        return isHandled
    }

    private fun trackScreen(@StringRes screenName: Int) {
        view.getActivity()?.let {
            getTracker(it).track(ScreenView(it.getString(screenName), it))
        }
    }

    /**
     * Example: with allowRetry false, code -150 tracks the not-exist screen, shows the number
     * dialog and returns true. With allowRetry true, the same code returns false and shows no
     * dialog.
     */
    fun handleError(error: CustomServerError): Boolean {
        var isHandled = true

        when (error.errorCode) {
            ERROR_CODE_INCORRECT_FORMAT -> {
                trackScreen(R.string.analytics_screen_card_check_error_incorrect_format)
                isHandled = retryIfAllowed()
            }

            ERROR_CODE_NOT_EXIST -> {
                trackScreen(R.string.analytics_screen_card_check_error_number_not_exist)
                isHandled = retryIfAllowed()
            }

            ERROR_CODE_NAME_MISMATCH -> {
                trackScreen(R.string.analytics_screen_card_check_error_name_mismatch)
                // Same rule as retryIfAllowed, but falls back to the name dialog.
                if (allowRetry) isHandled = false else view.showEnterNameDialog()
            }

            ERROR_CODE_DOB_MISMATCH -> {
                trackScreen(R.string.analytics_screen_card_check_error_dob_mismatch)
                // No allowRetry check here: a birthday mismatch always prompts and returns true.
                view.showEnterBirthdayDialog()
            }

            ERROR_CODE_ACTIVATION_REQUIRED -> {
                trackScreen(R.string.analytics_screen_card_check_error_activation_required)
                view.showActivationRequiredDialog()
            }

            ERROR_CODE_VALIDITY_NOT_STARTED -> {
                trackScreen(R.string.analytics_screen_card_check_error_validity_not_started)
                // If data or validSince is missing, no dialog appears, yet the method still
                // returns true.
                error.data?.let { data ->
                    data.validSince?.let { validSince ->
                        val timezone = TimeZone.getTimeZone("UTC")
                        // The UTC time zone is passed, so the date is formatted in that zone
                        // rather than the device's.
                        val validFrom = formatServerDate(validSince, "dd/MM/yyyy", timezone)
                        view.showNotStartedDialog(validFrom)
                    }
                }
            }

            ERROR_CODE_CARD_EXPIRED -> {
                trackScreen(R.string.analytics_screen_card_check_error_expired)
                view.showCardExpiredDialog()
            }

            ERROR_CODE_PROFILE_CHECK_PENDING -> {
                trackScreen(R.string.analytics_screen_card_check_error_profile_pending)
                view.showAlreadyAttachedPendingError()
            }

            ERROR_CODE_PROFILE_CHECK_ACTIVE -> {
                trackScreen(R.string.analytics_screen_card_check_error_profile_active)
                view.showAlreadyAttachedActiveError()
            }

            ERROR_CODE_PROFILE_CHECK_INACTIVE -> {
                trackScreen(R.string.analytics_screen_card_check_error_profile_inactive)
                view.showAlreadyAttachedInactiveError()
            }

            ERROR_CODE_CHECK_SERVICE_ERROR -> {
                trackScreen(R.string.analytics_screen_card_check_error_verification_service)
                view.showCheckFailedDialog()
            }

            else -> view.showEnterBirthdayDialog()
        }

        // Unknown codes reach the else branch above, which shows the birthday dialog without
        // tracking and leaves this true.
        return isHandled
    }

    fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }

    /**
     * Implemented by the screen running the check. getActivity comes from IView, and a null result
     * skips tracking.
     */
    interface CardVerificationError : IView {
        fun showCardExpiredDialog()
        fun showEnterBirthdayDialog()
        fun showAlreadyAttachedActiveError()
        fun showAlreadyAttachedPendingError()
        fun showAlreadyAttachedInactiveError()
        fun showEnterNameDialog()
        fun showCheckFailedDialog()
        fun showEnterNumberDialog()
        fun showNotStartedDialog(date: String)
        fun showActivationRequiredDialog()
    }

    companion object {
        /**
         * Compared exactly in handleError; any code not listed here falls through to the birthday
         * prompt.
         */
        private const val ERROR_CODE_INCORRECT_FORMAT = -151
        private const val ERROR_CODE_NOT_EXIST = -150
        private const val ERROR_CODE_NAME_MISMATCH = -155
        private const val ERROR_CODE_DOB_MISMATCH = -156
        private const val ERROR_CODE_ACTIVATION_REQUIRED = -154
        private const val ERROR_CODE_VALIDITY_NOT_STARTED = -153
        private const val ERROR_CODE_CARD_EXPIRED = -158
        private const val ERROR_CODE_PROFILE_CHECK_PENDING = -149
        private const val ERROR_CODE_PROFILE_CHECK_ACTIVE = -148
        private const val ERROR_CODE_PROFILE_CHECK_INACTIVE = -147
        private const val ERROR_CODE_CHECK_SERVICE_ERROR = -3000
    }
}
