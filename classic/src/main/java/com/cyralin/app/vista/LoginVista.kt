/*
 * Login screen callbacks: loading, field validation errors, failure or server error, submit and
 * success.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.CustomServerError

interface LoginVista : IView {
    fun showLoading()
    fun hideLoading()
    fun showInvalidEmailError()
    fun showInvalidPasswordError()
    fun showLoginFailed(message: String?)
    fun handleServerError(customServerError: CustomServerError)
    fun showNetworkError()
    fun onSubmitPressed()
    /**
     * The only method here with a body; it does nothing by default.
     */
    fun onLoginStarted() {}
    fun onLoginSuccess()
    fun showValidationError()
    fun showValidationSuccess()
}
