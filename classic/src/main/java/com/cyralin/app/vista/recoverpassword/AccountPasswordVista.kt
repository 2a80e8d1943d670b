/*
 * The shared base of the password screens: loading and network error.
 */
package com.cyralin.app.vista.recoverpassword

import com.cyralin.app.vista.IView

interface AccountPasswordVista : IView {
    fun setLoading(loading: Boolean)
    fun showNetworkError()
    /**
     * Does nothing by default.
     */
    fun showForgotPasswordDialog() {}
}
