/*
 * View contract for card renewal: loading state, form, success, error message, renewal date and
 * card number display.
 */
package com.cyralin.app.vista

interface CardRenewalVista : IView {
    fun setLoading(loading: Boolean)
    fun showRenewalForm()
    fun showRenewalSuccess()
    fun showRenewalError(message: String?)
    fun showRenewalDate(date: String?)
    fun showCardNumber(number: String)
}
