/*
 * Card verification callbacks. The interface extends the error resolver's callback, so one object
 * receives resolved errors as well as loading, tracking and success.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Verification
import com.cyralin.app.network.resolver.CardVerificationErrorResolver

interface CardVerificationVista : CardVerificationErrorResolver.CardVerificationError {
    fun setLoading(loading: Boolean)
    fun showNetworkError()
    fun showGenericError()
    fun trackValidityFailure(errorCode: Int)
    fun onVerificationSuccess(verification: Verification)
}
