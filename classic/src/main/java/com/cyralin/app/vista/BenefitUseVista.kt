/*
 * View contract for using a benefit, with callbacks for errors, loading, retry, quit warnings and
 * success.
 */
package com.cyralin.app.vista

interface BenefitUseVista : IView {
    fun showNoInternetConnection()
    fun showUnknownError()
    fun setUseButtonEnabled(visible: Boolean)
    fun showVerificationError()
    fun showUnableIssueBenefit()
    fun showUserQuitWarning()
    fun setLoading(loading: Boolean)
    fun showLoading()
    fun showRetry()
    fun close()
    /**
     * A property the caller reads, not a callback, so the view decides whether use is allowed.
     */
    val isUseAllowed: Boolean
    fun showBenefitUsed()
}
