/*
 * Backs a discount feedback form. sendFeedback logs a SendFeedback event, builds a
 * DiscountFeedback with device OS, device model and app version added, and submits it as a
 * completable under SEND_DISCOUNT_FEEDBACK. The observer turns each stage of the request into a
 * view call: loading is shown on subscribe and hidden when finished, a thank-you dialog appears on
 * completion, and no-network, server and unexpected errors each get their own view.
 * onFeedbackSelected enables the submit button based on the chosen cause.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import android.view.View
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.discount.SendFeedback
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.model.DiscountModel
import com.cyralin.app.model.entities.Benefit
import com.cyralin.app.model.entities.DiscountFeedback
import com.cyralin.app.model.entities.ServerError
import com.cyralin.app.network.BaseNetworkObserver
import com.cyralin.app.util.BuildUtils
import com.cyralin.app.util.DeviceUtils
import com.cyralin.app.vista.DiscountFeedbackVista
import io.reactivex.disposables.Disposable
import nl.jool.isic.R

class DiscountFeedbackPresenter(
        private val model: DiscountModel

) : RxPresenter<DiscountFeedbackVista>() {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics()

    fun sendFeedback(discountId: String?, feedbackId: String?, benefit: Benefit, countryCode: String?) {
        val activity = view.activity
        // Tracking needs both an activity and a discount id. The feedback is still built and
        // submitted when either is null.
        if (activity != null && discountId != null) {
            getTracker(activity).track(SendFeedback(discountId))
        }

        val discountFeedback = DiscountFeedback(discountId, feedbackId, benefit, countryCode)
        discountFeedback.deviceOS = DeviceUtils.osVersion
        discountFeedback.deviceModel = DeviceUtils.getDeviceName()
        discountFeedback.appVersion = BuildUtils.getAppVersionName(context)

        executeCompletable(R.id.SEND_DISCOUNT_FEEDBACK, model.submitFeedback(discountFeedback),
                object : BaseNetworkObserver<Any>(view.activity) {
                    override fun onComplete() {
                        super.onComplete()
                        view.showThankYouDialog()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        view.showLoading()
                    }

                    override fun onFinished() {
                        super.onFinished()
                        view.hideLoading()
                    }

                    override fun onNoInternetConnection() {
                        super.onNoInternetConnection()
                        view.showNoNetwork()
                    }

                    override fun onServerError(serverError: ServerError) {
                        super.onServerError(serverError)
                        view.showServerError()
                    }

                    override fun onUnexpectedError(t: Throwable) {
                        super.onUnexpectedError(t)
                        view.showError(t)
                    }
                }
        )
    }


    /**
     * NO_ID means no cause is selected, so submit is disabled. The "other" cause needs non-blank
     * text: "  " disables submit and "late" enables it. Any other cause enables submit.
     */
    fun onFeedbackSelected(feedbackCauseChecked: Int, inputText: String?) {
        when (feedbackCauseChecked) {
            View.NO_ID -> view.setSubmitEnabled(false)
            R.id.other_feedback -> {
                val isChecked = !(inputText == null || inputText.trim().isBlank())
                view.setSubmitEnabled(isChecked)
            }
            else -> view.setSubmitEnabled(true)
        }
    }

    fun getTracker(activity: Activity): Tracker<FAEvent> = analytics.getTracker(activity)
}
