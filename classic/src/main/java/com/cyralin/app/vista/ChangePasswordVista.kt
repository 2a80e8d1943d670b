/*
 * View contract for changing a password, showing one reason error per call.
 */
package com.cyralin.app.vista

import com.cyralin.app.presenters.ChangePasswordPresenter

interface ChangePasswordVista : IView {
    fun showReasonError(reason: ChangePasswordPresenter.Reason)
    fun setLoading(loading: Boolean)
    fun showPasswordChanged()
}
