/*
 * Replaces the card number on the user's profile. replaceCard sends the new number through
 * CardModel and passes the result to the view. The observer shows loading on subscribe, hides it
 * on finish, and hands the card from the returned profile to onCardReplaced. Custom and HTTP
 * errors become messages, and every callback reads view, so a view must be attached while the
 * request runs.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import android.content.Context
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.model.CardModel
import com.cyralin.app.model.entities.CustomServerError
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.model.entities.ServerError
import com.cyralin.app.network.BaseNetworkObserver
import com.cyralin.app.vista.ReplaceCardVista
import io.reactivex.disposables.Disposable
import nl.jool.isic.R

class ReplaceCardPresenter(private val cardModel: CardModel) : RxPresenter<ReplaceCardVista>() {

    private val analytics = FirebaseAnalytics()

    /**
     * context is only used to resolve error and analytics strings; view.activity is read once,
     * when the observer is built.
     */
    fun replaceCard(context: Context, card: String) {
        subscribeWithObserver(cardModel.updateCardNumber(card), object : BaseNetworkObserver<ProfileDetails>(view.activity) {
            override fun onFinished() {
                super.onFinished()
                view.hideLoading()
            }

            override fun showCustomServerError(error: CustomServerError) {
                // This error code additionally gets its own screen view in analytics
                if (error.errorCode == -155) {
                    view.activity?.let {
                        getTracker(it).track(ScreenView(
                                context.getString(R.string.analytics_screen_update_id_error_message), it))
                    }
                }
                view.showError(error.getCustomMessage(context))
            }

            override fun onServerError(error: ServerError) {
                super.onServerError(error)
                // HTTP 409 gets a fixed localized message. Any other server error shows its own
                // message, after the base class has handled it.
                if (error.httpCode == 409) {
                    view.showError(context.getString(R.string.error_signup_card_already_attached))
                } else {
                    view.showError(error.message)
                }
            }

            override fun onNext(profileDetails: ProfileDetails) {
                super.onNext(profileDetails)
                // Calls super first; isicCard may be null, as ProfilePresenter also allows.
                view.onCardReplaced(profileDetails.isicCard)
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                view.showLoading()
            }
        })
    }

    /**
     * Gets a tracker from this presenter's FirebaseAnalytics for the given activity.
     */
    fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }
}
