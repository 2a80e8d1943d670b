/*
 * A discount feedback screen: loading state, the submit button, a thank-you dialog, and network,
 * server or general errors.
 */
package com.cyralin.app.vista

interface DiscountFeedbackVista : IView {
    fun showLoading()
    fun hideLoading()
    fun setSubmitEnabled(submitEnabled: Boolean)
    fun showThankYouDialog()
    fun showNoNetwork()
    fun showServerError()
    fun showError(error: Throwable)
}
