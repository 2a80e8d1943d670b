/*
 * Renews the user's card by one of two routes, chosen from the stored current user, and reports
 * the chosen route to a tracker. renewCard() does nothing when no current user is stored. When an
 * issuer website is present, it hands that website to the view. Otherwise it fetches the profile
 * details, stores them as the current user, and shows the renewal form and success on the view.
 * The request runs under the RENEW_CARD_BY_EMAIL id, with loading turned on at subscription and
 * off on cancel.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import com.cyralin.app.model.CardModel
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.vista.CardRenewalVista

import nl.jool.isic.R

class CardRenewalPresenter(
        private val model: CardModel,
        private val preferences: GeneralPreferenceHelper,
        private val tracker: Tracker
) : RxPresenter<CardRenewalVista>() {
    /**
     * Each route carries a fixed lowercase name, "website" or "email", alongside the enum
     * constant.
     */
    enum class CardRenewalMethod {
        WEBSITE {
            override val methodName: String
                get() = "website"
        },
        EMAIL {
            override val methodName: String
                get() = "email"
        };

        abstract val methodName: String
    }

    /**
     * renewCard() calls this exactly once per run that has a current user, naming the route it
     * took.
     */
    interface Tracker {
        fun trackRenewalMethod(method: CardRenewalMethod)
    }

    /**
     * apply hands back the same profile, so the stream still emits it after it has been saved as
     * the current user.
     */
    private fun renewCardByEmail() {
        val observable = model.getProfileDetails().map { profile ->
            profile.apply { preferences.currentUser = profile }
        }

        val vista = view
        execute(R.id.RENEW_CARD_BY_EMAIL, observable, NetworkObserver.Builder<ProfileDetails> {
            onSubscribe { vista.setLoading(true) }
            onCancel { vista.setLoading(false) }
            onNext {
                vista.showRenewalForm()
                vista.showRenewalSuccess()
            }
            onServerError {
                vista.showRenewalError(it?.message)
            }
            serverErrorFilter {
                vista.showRenewalError(it?.message)
                true
            }
            errorFilter {
                vista.showRenewalDate(it?.message)
                false
            }
        }.build(vista.activity))
    }

    fun renewCard() {
        val details = preferences.currentUser ?: return
        // A null or empty issuerWebsite selects the email route; any other value goes to the view
        // unchanged.
        if (details.issuerWebsite.isNullOrEmpty()) {
            renewCardByEmail()
            tracker.trackRenewalMethod(CardRenewalMethod.EMAIL)
        } else {
            val vista = view
            vista.showCardNumber(details.issuerWebsite)
            tracker.trackRenewalMethod(CardRenewalMethod.WEBSITE)
        }
    }
}
