package com.cyralin.app.vista

interface BenefitUseVista : IView {
    fun showUseConfirmation()
    fun showUseError()
    fun setUseButtonEnabled(visible: Boolean)
    fun showSuccess()
    fun showNoInternet()
    fun showBenefitNotFound()
    fun setLoading(loading: Boolean)
    fun showLoading()
    fun showRetry()
    fun close()
    /**
     * A read-only property, so each implementing view decides whether use is permitted.
     */
    val isUseAllowed: Boolean
    fun showBenefitUsed()
}
