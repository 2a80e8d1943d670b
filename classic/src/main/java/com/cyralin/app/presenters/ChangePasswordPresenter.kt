/*
 * Checks the old, new and confirmation passwords. On failure it shows every validation reason and
 * stops. On success it logs an analytics action and requests an access token using the old and new
 * passwords. The request runs as a Single under the CHANGE_PASSWORD id, with loading shown from
 * subscription until completion and a password-changed message when a value arrives.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.model.UserModel
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.util.validation.ChangePasswordValidator
import com.cyralin.app.util.validation.Validator
import com.cyralin.app.util.validation.exceptions.ChangePasswordValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException
import com.cyralin.app.vista.ChangePasswordVista

import io.reactivex.Single

import java.io.EOFException

import nl.jool.isic.R

class ChangePasswordPresenter(private val model: UserModel) : RxPresenter<ChangePasswordVista>() {
    enum class Reason {
        OLD_PWD_EMPTY,
        NEW_PWD_EMPTY,
        PWD_NOT_VALID,
        OLD_NEW_THE_SAME,
        NEW_CONFIRM_NOT_MATCH
    }

    fun attemptToChangePassword(old: String, new: String, confirm: String) {
        // The validator takes the new password first, then the old one, then the confirmation,
        // which differs from this method's parameter order.
        val validator: Validator = ChangePasswordValidator(new, old, confirm)

        try {
            validator.validate()
        } catch (e: ValidationException) {
            // As with the mobile form, this cast fails with ClassCastException if the validator
            // throws any other ValidationException subtype.
            for (reason in (e as ChangePasswordValidationException).reasons) {
                view.showReasonError(reason)
            }
            return
        }
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_profile, R.string.analytics_event_edited_password)
        // An empty response body ends in EOFException and counts as success
        val single = model.getAccessToken(old, new)
                .onErrorResumeNext { if (it is EOFException) Single.just("") else Single.error(it) }

        val vista = view
        // onNext ignores the emitted string, so a real token and the EOFException substitute both
        // lead to the same message. Errors other than EOFException reach this observer unchanged,
        // and no error callbacks are set on it.
        executeSingle(R.id.CHANGE_PASSWORD, single, NetworkObserver.Builder<String> {
            onSubscribe { vista.setLoading(true) }
            onComplete { vista.setLoading(false) }
            onNext { vista.showPasswordChanged() }
        }.build(vista.activity))
    }
}
