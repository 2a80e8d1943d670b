/*
 * Validates an old and a new mobile number. On failure it shows every validation reason and stops.
 * On success it logs an analytics action, fetches the profile with the new number and shows the
 * phone number that comes back. The request runs under the CHANGE_PHONE id, with loading shown
 * from subscription until completion.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.model.UserModel
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.util.validation.ChangeMobileValidator
import com.cyralin.app.util.validation.Validator
import com.cyralin.app.util.validation.exceptions.ChangeMobileValidationException
import com.cyralin.app.util.validation.exceptions.ValidationException
import com.cyralin.app.vista.ChangeMobileVista

import nl.jool.isic.R

class ChangeMobilePresenter(private val model: UserModel) : RxPresenter<ChangeMobileVista>() {
    /**
     * The two ways a mobile change can fail validation.
     */
    enum class Reason {
        INVALID_NUMBER,
        SAME_NUMBERS
    }

    fun attemptToChangeMobile(oldNumber: String?, new: String) {
        val validator: Validator = ChangeMobileValidator(oldNumber, new, 7)
        try {
            validator.validate()
        } catch (e: ValidationException) {
            // The cast assumes this validator throws only ChangeMobileValidationException; any
            // other ValidationException subtype would throw ClassCastException here.
            for (reason in (e as ChangeMobileValidationException).reasons) {
                view.showReasonError(reason)
            }
            // Returning here means invalid input triggers neither the analytics event nor the
            // network request.
            return
        }
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_profile, R.string.analytics_event_edited_mobile)
        val observable = model.fetchProfile(new)

        val vista = view
        execute(R.id.CHANGE_PHONE, observable, NetworkObserver.Builder<ProfileDetails> {
            onSubscribe { vista.setLoading(true) }
            onComplete { vista.setLoading(false) }
            onStart { vista.showNoInternet() }
            onServerError { vista.showServerError() }
            onError { vista.showMobileError() }
            onNext { vista.showNewMobile(it.phoneNumber) }
        }.build(vista.activity))
    }
}
