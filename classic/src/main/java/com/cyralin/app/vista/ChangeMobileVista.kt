/*
 * Declares view callbacks for changing a mobile number: several failure kinds, one carrying a
 * ChangeMobilePresenter.Reason, a loading toggle and the new number.
 */
package com.cyralin.app.vista

import com.cyralin.app.base.Injectable
import com.cyralin.app.presenters.ChangeMobilePresenter

/**
 * Marked Injectable, which ChangePasswordVista is not.
 */
interface ChangeMobileVista : IView, Injectable {
    fun showNoInternet()
    fun showServerError()
    fun showMobileError()
    fun showReasonError(reason: ChangeMobilePresenter.Reason)
    fun setLoading(loading: Boolean)
    fun showNewMobile(mobile : String)
}
