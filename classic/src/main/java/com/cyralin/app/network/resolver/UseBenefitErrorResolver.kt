/*
 * Maps benefit-use error codes to one view update plus one tracker call, and reports whether the
 * code was recognised.
 */
package com.cyralin.app.network.resolver

import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.vista.BenefitUseVista

class UseBenefitErrorResolver(private val vista: BenefitUseVista,
                              private val tracker: UseBenefitErrorResolver.Tracker) {

    /**
     * A null error gives a null code and lands in else, returning false, as does any code outside
     * -180 to -185.
     */
    fun handleError(error: CustomServerError?): Boolean {
        var isHandled = true

        when (error?.errorCode) {
            NO_INTERNET -> {
                vista.showNoInternetConnection()
                tracker.trackLimitReached()
            }

            CARD_INVALID -> {
                vista.showRetry()
                tracker.trackInvalid()
            }

            CARD_SUSPENDED -> {
                vista.showLoading()
                tracker.trackSuspended()
            }

            // Example: -184 shows the verification error, calls trackUnavailable and returns true.
            CARD_EXPIRED, CARD_VALIDITY_NOT_STARTED, CARD_NOT_ACTIVATED -> {
                vista.showVerificationError()
                tracker.trackUnavailable()
            }

            else -> isHandled = false
        }

        return isHandled
    }

    /**
     * Supplied by the caller, so each recognised code reports exactly one event.
     */
    interface Tracker {
        fun trackSuspended()
        fun trackInvalid()
        fun trackLimitReached()
        fun trackUnavailable()
    }

    companion object {
        private const val NO_INTERNET = -180
        private const val CARD_INVALID = -181
        private const val CARD_SUSPENDED = -182
        private const val CARD_EXPIRED = -183
        private const val CARD_VALIDITY_NOT_STARTED = -184
        private const val CARD_NOT_ACTIVATED = -185
    }
}
