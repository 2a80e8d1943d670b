/*
 * Runs the profile screen. On attach it loads the profile, emitting the cached copy from
 * preferences first and then the server copy. Each emission is stored in profileDetails and drawn
 * together with status alerts. A private checker turns the card's expiry, the email renewal flag,
 * the read-only flag and the image URL into issues, and showIssues maps those issues to view
 * calls. Card renewal is handed to a CardRenewalPresenter that follows this presenter's attach and
 * detach calls and reports the chosen method back through trackRenewalMethod.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import android.content.Context
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.card.GetNewCardPressed
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.isCardExpireSoon
import com.cyralin.app.extensions.isExpired
import com.cyralin.app.model.CardModel
import com.cyralin.app.model.UserModel
import com.cyralin.app.model.entities.IsicCard
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.vista.ProfileVista
import icepick.State
import nl.jool.isic.R

/**
 * Implements CardRenewalPresenter.Tracker so that the renewal presenter it owns can report renewal
 * choices back here for analytics.
 */
class ProfilePresenter(private val userModel: UserModel, cardModel: CardModel, private val preferences: GeneralPreferenceHelper) :
        RxPresenter<ProfileVista>(), CardRenewalPresenter.Tracker {

    /**
     * Holds the latest profile emitted by loadProfile or restored by icepick; being lateinit,
     * reading it before either happens throws.
     */
    @State
    lateinit var profileDetails: ProfileDetails
    private val analytics = FirebaseAnalytics()
    /**
     * Passes this presenter as the tracker, so renewal presses come back into trackRenewalMethod.
     */
    private val cardRenewalPresenter: CardRenewalPresenter = CardRenewalPresenter(cardModel, preferences, this)
    /**
     * Created on the first showIssues call.
     */
    private val checker: ProfileStatusChecker by lazy { ProfileStatusChecker() }

    /**
     * Falls back to an empty ProfileDetails when no current user is stored, so the startWith seed
     * is never null.
     */
    private fun readProfileDetails(helper: GeneralPreferenceHelper): ProfileDetails {
        return helper.currentUser ?: ProfileDetails()
    }

    fun updatePhoneNumber(phoneNumber: String) {
        // Changes only the in-memory profile; nothing here sends it to the server.
        profileDetails.phoneNumber = phoneNumber
        (view as ProfileVista).showNameField(phoneNumber)
    }

    fun renewCard() {
        cardRenewalPresenter.renewCard()
    }

    fun onUpdateIdPressed() {
        AnalyticsUtil.trackBasicAction(
                R.string.analytics_category_card_expiration_profile,
                R.string.analytics_event_update_id_pressed
        )
        // Does nothing when the profile has no card or the card has no number.
        profileDetails.isicCard?.isicNumber?.let {
            (view as ProfileVista).showEmailField(it)
        }
    }

    fun onUploadPhotoPressed() {
        // A read-only profile may only upload a photo when none is set yet
        if (!profileDetails.isReadOnly || profileDetails.profileImageUrl.isNullOrBlank()) {
            // For example, a read-only profile that already has an image URL reaches neither the
            // analytics call nor the picker.
            AnalyticsUtil.trackBasicAction(
                    R.string.analytics_category_profile,
                    R.string.analytics_event_upload_photo_pressed
            )
            (view as ProfileVista).openPhotoPicker()
        }
    }

    override fun detachView() {
        super.detachView()
        // Detaches the child presenter as well, mirroring attachView.
        cardRenewalPresenter.detachView()
    }

    override fun trackRenewalMethod(method: CardRenewalPresenter.CardRenewalMethod) {
        (view as ProfileVista).activity?.let {
            // Skipped when the view has no activity.
            trackerFor(it).track(GetNewCardPressed(
                    From.Other(R.string.analytics_category_card_expiration_profile),
                    method))
        }
    }

    override fun attachView(view: ProfileVista) {
        super.attachView(view)
        // The renewal presenter shares this view, so both presenters drive the same screen.
        cardRenewalPresenter.attachView(view)
        loadProfile()
    }

    fun dialPhoneNumber() {
        profileDetails.phoneNumber?.let {
            (view as ProfileVista).showPhoneField(it)
        }
    }

    fun dismissAlerts() {
        (view as ProfileVista).showProfileLoaded()
    }

    fun showIssues(profile: ProfileDetails) {
        val view = view as ProfileVista
        // Issues are applied in list order: the card alert, then the email flag, then the photo
        // alert. With an expired card on an editable profile, the view gets showProfileError,
        // possibly showRenewalSuccess, then showProfileEmpty.
        checker.collectIssues(context, profile).forEach {
            when (it) {
                ProfileStatusChecker.Issue.ALERT_UPDATE_PHOTO -> view.showProfileEmpty()
                ProfileStatusChecker.Issue.ALERT_CARD_EXPIRED -> view.showProfileError()
                // collectIssues adds this alert only when isicCard is non-null, so the card is
                // present here.
                ProfileStatusChecker.Issue.ALERT_CARD_EXPIRED_SOON -> view.setExpiryDate(profile.isicCard!!.remainingDays)
                ProfileStatusChecker.Issue.DISABLE_SEND_EMAIL -> view.showRenewalSuccess()
            }
        }
    }

    fun loadProfile() {
        // Emit the cached profile first, then the one loaded from the server
        val observable = userModel
                .loadProfileWithImage()
                .startWith(readProfileDetails(preferences))
        val view = view as ProfileVista
        // onNext runs once for the cached seed and again for the server result, so a successful
        // load refreshes profileDetails and the alerts twice.
        execute(R.id.LOAD_USER_PROFILE, observable, NetworkObserver.Builder<ProfileDetails> {
            // A cancelled load only clears the loading indicator.
            setOnCancel { view.setLoading(false) }
            setOnNext {
                // Assigned before showIssues and showProfile so handlers triggered from the view
                // read the profile being shown.
                profileDetails = it

                showIssues(it)
                view.showProfile(it)
            }
        }.build(view.activity))
    }

    fun updateIsicCard(card: IsicCard) {
        // Replaces the card in place, then redraws and recomputes the alerts against the new
        // card's expiry.
        profileDetails.isicCard = card
        (view as ProfileVista).showProfile(profileDetails)

        showIssues(profileDetails)
    }

    private class ProfileStatusChecker {

        /**
         * Builds a fresh list on each call; a null card makes both expiry flags false.
         */
        fun collectIssues(context: Context, profile: ProfileDetails): List<Issue> {
            val issues = mutableListOf<Issue>()
            // A profile without a card gets no card alerts.
            val card = profile.isicCard

            val expired = card?.isExpired(context) == true
            val expireSoon = card?.isCardExpireSoon() == true

            // Expiry wins, so a card that is both expired and expiring soon only gets
            // ALERT_CARD_EXPIRED.
            if (expired) {
                issues.add(Issue.ALERT_CARD_EXPIRED)
            } else if (expireSoon) {
                issues.add(Issue.ALERT_CARD_EXPIRED_SOON)
            }

            // Added only alongside a card alert and only when email renewal is not allowed.
            if (!profile.isAllowSendEmailRenewCard && (expired || expireSoon)) {
                issues.add(Issue.DISABLE_SEND_EMAIL)
            }

            // Uses the same condition as onUploadPhotoPressed, so the photo alert appears exactly
            // when the upload button acts.
            if (!profile.isReadOnly || profile.profileImageUrl.isNullOrBlank()) {
                issues.add(Issue.ALERT_UPDATE_PHOTO)
            }
            return issues
        }

        enum class Issue {
            ALERT_UPDATE_PHOTO,
            ALERT_CARD_EXPIRED_SOON,
            ALERT_CARD_EXPIRED,

            DISABLE_SEND_EMAIL
        }

    }

    /**
     * Gets a tracker from this presenter's FirebaseAnalytics for the given activity;
     * trackRenewalMethod uses it.
     */
    fun trackerFor(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }
}
