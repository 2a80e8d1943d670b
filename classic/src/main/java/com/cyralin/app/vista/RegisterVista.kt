/*
 * Sign-up screen callbacks: loading, success, required card activation and errors.
 */
package com.cyralin.app.vista

interface RegisterVista : IView {
    fun showLoading()
    fun hideLoading()
    fun showSignUpSuccess()
    fun showCardActivationRequired()
    fun showErrorMessage(message: String, logPathRes: Int)
    fun showNoInternetConnection()
}
