/*
 * Shows the user's card by first drawing cached card images and then refreshing the profile from
 * the network to decide whether the card is valid, expired or outdated. On attach, cached images
 * are shown when a stored profile has them; with network access the remote profile is then loaded,
 * and offline the cached profile's status is checked directly. Each status path ends by loading
 * card images through the card model or by showing card details. Renewal is handled by a nested
 * renewal presenter that shares this presenter's view lifecycle and reports renewal choices back
 * through the tracker interface.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.adapter.entities.CardImage
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.card.GetNewCardPressed
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.domain.repositories.CardImagesRepository
import com.cyralin.app.extensions.applyBackgroundCompletable
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.extensions.isExpired
import com.cyralin.app.model.CardModel
import com.cyralin.app.model.UserModel
import com.cyralin.app.model.entities.IsicCard
import com.cyralin.app.model.entities.ProfileDetails
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.NetworkObserver
import com.cyralin.app.network.exceptions.CardsNotFoundException
import com.cyralin.app.network.resolver.ShowCardErrorResolver
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.CardVista
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.IOException
import java.time.ZonedDateTime
import java.util.GregorianCalendar
import nl.jool.isic.R
import timber.log.Timber

class CardPresenter(
    private val cardModel: CardModel,
    private val userModel: UserModel,
    private val preference: GeneralPreferenceHelper,
    private val cardImagesRepository: CardImagesRepository,
    private val generalPreferenceHelper: GeneralPreferenceHelper,
) : RxPresenter<CardVista>(),
    CardRenewalPresenter.Tracker {

    /**
     * Only used by getTracker, which builds the event tracker for an activity.
     */
    private val analytics = FirebaseAnalytics()

    /**
     * Passes this presenter as its tracker, so renewal choices come back to trackRenewalMethod.
     */
    private val renewalPresenter = CardRenewalPresenter(cardModel, preference, this)

    override fun attachView(view: CardVista) {
        // The base view is attached first because loading the cached card reads the view.
        super.attachView(view)
        renewalPresenter.attachView(view)
        loadCachedCardThenRemoteCard()
    }

    override fun detachView() {
        super.detachView()
        renewalPresenter.detachView()
    }

    private fun loadCachedCardThenRemoteCard() {
        // Without a stored user or stored preview images, the cached step is skipped and the
        // remote profile is loaded with the loading indicator shown.
        val cachedProfile = generalPreferenceHelper.currentUser ?: return loadCardDetails()
        val cachedCardImages = cachedProfile.isicCard?.cardPreview ?: return loadCardDetails()

        val completable = cachedCardImages.mapIndexed { index, image ->
            cardModel.getCachedCardImage(image)
                .applyBackgroundSingle()
                .doOnSuccess { value -> view.showCardImage(CardImage(value, index)) }
                .ignoreElement()
        }.let { Completable.merge(it) }

        // The id comes from the current time cut to an Int, so calls made in different
        // milliseconds get different ids.
        subscribeCompletable(
            id = System.currentTimeMillis().toInt(),
            observable = completable,
            onComplete = {
                view.setValidityYears(cachedCardImages.size)
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Cached images are already visible, so the remote refresh runs without
                    // showing the loading indicator.
                    view.setCardFavorite(false)
                    loadCardDetails(hasTrackedCardDisplay = false)
                } else {
                    // Offline, the status is worked out from the stored profile alone.
                    checkStatus(cachedProfile)
                }
            },
        )
    }

    private fun checkStatus(
        card: ProfileDetails,
        hasBeenRefreshed: Boolean = false,
    ) {
        // Loads nothing when the card has no preview list.
        val fetchCardImages = fun() {
            card.isicCard.cardPreview?.let { loadCards(it) }
        }

        // show card as valid if refreshed
        if (hasBeenRefreshed) {
            view.showCardStatus(Status.VALID)
            downloadFreshCardImages(card.isicCard) {
                fetchCardImages()
            }
            return
        }

        // show card as expired if user's card is expired
        when {
            // Expiry is checked before the renewal window, so an expired read-only card shows
            // EXPIRED, not OUTDATED.
            card.isicCard.isExpired(context) -> {
                view.showCardStatus(Status.EXPIRED)
                view.setCardBlocked(card.isAllowSendEmailRenewCard)
                fetchCardImages()
            }
            // read-only card whose renewal window has passed
            isRenewalWindowPassed() && card.isReadOnly -> handleOutdatedImages(card.isicCard, fetchCardImages)
            // default case, show card as valid
            else -> {
                view.showCardStatus(Status.VALID)
                // Read-only cards show their images; others show the card details view instead.
                if (card.isReadOnly) {
                    fetchCardImages()
                } else {
                    view.showCardDetails()
                }
            }
        }
    }

    private fun loadCards(images: List<String>) {
        // Uses getCardImage, not the cached lookup, and merges one Completable per image so the
        // images load side by side, each shown with its position.
        val completable = images.mapIndexed { index, image ->
            cardModel.getCardImage(image)
                .applyBackgroundSingle()
                .doOnSuccess { value -> view.showCardImage(CardImage(value, index)) }
                .ignoreElement()
        }.let { Completable.merge(it) }

        subscribeCompletable(System.currentTimeMillis().toInt(), completable) {
            // The number of preview images is passed as the count of validity years, so two images
            // set two years.
            view.setValidityYears(images.size)
            view.setLoading(false)
            view.setCardFavorite(true)
        }
    }

    /**
     * Download fresh card images
     */
    private fun downloadFreshCardImages(currentCard: IsicCard, onComplete: () -> Unit) {
        // The id is the card's preview count, or 0 when it has none.
        subscribeCompletable(
            currentCard.cardPreview?.size ?: 0,
            cardImagesRepository.refreshCachedCardImages()
                .applyBackgroundCompletable()
                .doOnComplete { onComplete() },
            onComplete = { view.setLoading(false) },
        )
    }

    /**
     * Show the card as outdated when offline,
     * otherwise download fresh images and show the card as valid
     */
    private fun handleOutdatedImages(currentCard: IsicCard, onComplete: () -> Unit) {
        val vista = view
        when {
            !NetworkUtils.isNetworkAvailable(context) -> {
                vista.showCardStatus(Status.OUTDATED)
                vista.showCardRemoved()
                onComplete()
            }
            else -> downloadFreshCardImages(currentCard) {
                vista.showCardStatus(Status.VALID)
                onComplete()
            }
        }
    }

    /**
     * Both plain errors and server errors show the saved-card view; errors are first passed
     * through ShowCardErrorResolver, keeping the original error when it returns null.
     */
    private fun subscribeCompletable(id: Int, observable: Completable, onComplete: () -> Unit) {
        val vista = view
        executeCompletable(
            id,
            observable,
            NetworkObserver.Builder<Any> {
                setOnError { vista.showCardSaved() }
                setErrorMapper { ShowCardErrorResolver(vista).handleError(it) ?: it }
                setOnCancel { onComplete() }
                // Logs the server error's custom message when an activity is available, then
                // always returns false.
                setServerErrorFilter {
                    it?.let { error ->
                        vista.activity?.let { activity -> Timber.d(error.getCustomMessage(activity)) }
                    }
                    false
                }
                setOnServerError { vista.showCardSaved() }
            }.build(vista.activity),
        )
    }

    private fun invalidateIfStale(images: List<String>) {
        cardModel.getCardCaches().run {
            // Stale means the cache holds entries and their count differs from the preview count:
            // 2 cached entries against 3 previews invalidates, while an empty cache never does.
            val cachesHaveChanged = !getCaches().isEmpty() && getCaches().size != images.size
            if (cachesHaveChanged) {
                // invalidate previous caches
                runCatching { invalidate() }
                    .onFailure { Timber.e(it) }
            }
        }
    }

    /**
     * Shows the loading indicator and marks the result as a refresh, so checkStatus shows the card
     * as valid and re-downloads its images.
     */
    fun reloadCardDetails() {
        loadCardDetails(hasTrackedCardDisplay = true, handleRefresh = true)
    }

    private fun loadCardDetails(hasTrackedCardDisplay: Boolean = true, handleRefresh: Boolean = false) {
        val refresh = userModel.refreshProfile()
            .flatMap {
                val cardPreview = it.isicCard.cardPreview
                when {
                    // A profile without previews fails the stream: CardsNotFoundException when
                    // online, IOException when offline.
                    cardPreview == null -> when {
                        NetworkUtils.isNetworkAvailable(context) ->
                            Observable.error<ProfileDetails>(CardsNotFoundException())
                        else -> Observable.error<ProfileDetails>(IOException())
                    }
                    else -> {
                        // invalidate previous caches
                        invalidateIfStale(cardPreview)
                        Observable.just(it)
                    }
                }
            }
            .applyBackgroundObservable()

        val vista = view
        execute(
            R.id.LOAD_CARDS_DETAILS,
            refresh,
            NetworkObserver.Builder<ProfileDetails> {
                // The flag decides whether the loading indicator appears while the profile loads.
                setOnSubscribe { vista.setLoading(hasTrackedCardDisplay) }
                setOnError { vista.showCardSaved() }
                setOnStart { vista.hideCardLoading() }
                // Any error hides the loading indicator before it is handled.
                setErrorFilter {
                    vista.setLoading(false)
                    false
                }
                setOnNext { profile ->
                    checkStatus(profile, hasBeenRefreshed = handleRefresh)
                }
            }.build(vista.activity),
        )
    }

    /**
     * Whether 30 days have passed since the stored card images date, or no date is stored
     */
    private fun isRenewalWindowPassed() = preference.cardImagesLastDownloadDate.let {
        // With no stored download date the window counts as passed.
        when (it) {
            null -> true
            else -> {
                // Adds 30 days to the stored date: a date 31 days ago gives a window end one day
                // in the past, so the result is true, while a date 10 days ago gives false.
                val renewalTimeRange = GregorianCalendar.from(it)
                    .apply { add(GregorianCalendar.DAY_OF_MONTH, 30) }
                    .toZonedDateTime()

                renewalTimeRange.isBefore(ZonedDateTime.now())
            }
        }
    }

    fun closeView() = view.close()

    fun refreshRenewal() {
        renewalPresenter.renewCard()
    }

    fun showIsicNumber() {
        // Requires a stored current user, because the non-null assertion throws when there is
        // none.
        view.showCardName(preference.currentUser!!.isicCard.isicNumber)
    }

    /**
     * The status passed to the view by checkStatus and handleOutdatedImages.
     */
    enum class Status {
        EXPIRED,
        OUTDATED,
        VALID,
    }

    override fun trackRenewalMethod(method: CardRenewalPresenter.CardRenewalMethod) {
        // Nothing is tracked when the view has no activity; otherwise the event is recorded as
        // coming from the card expiration dialog.
        view.activity?.let { activity ->
            getTracker(activity).track(
                GetNewCardPressed(
                    From.Other(R.string.analytics_category_card_expiration_dialog),
                    method,
                ),
            )
        }
    }

    fun getTracker(activity: Activity): Tracker<FAEvent> = analytics.getTracker(activity)
}
