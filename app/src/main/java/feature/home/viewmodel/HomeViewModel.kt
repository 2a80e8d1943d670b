/*
 * Holds the home screen's state and reloads it: the profile first, then the feed of the profile
 * card's organisation, then a renewal address for an expired or expiring card. resetAndReload
 * clears the state at once and runs the load on the IO dispatcher. It records the user type,
 * country and language that the load was made for. refreshIfNeeded compares those values with the
 * current ones to choose one of three paths: a full reload, a profile image refetch, or a refilter
 * of the feed's favourite providers. Every update replaces the whole HomeScreenState through
 * setState, and each update copies the latest value, so fields written by other coroutines are
 * kept.
 */
package feature.home.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.domain.FavouritesSource
import app.feed.source.FeedProviderSource
import app.events.EventsHolder
import app.requests.sendRequest
import app.session2.LoggedUserResolver
import app.session2.ProfileSource
import app.country.CountrySource
import repository.CardRepository
import app.ui.support.PlatformHelper
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.common.domain.model.RequestId
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.FutureData.Companion.toFutureDataOrFailed
import cz.mitalor.core.network.domain.model.IsicProfileWithImage
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class HomeViewModel(
    private val loggedUserResolver: LoggedUserResolver,
    private val retryCount: Int,
    private val textInput: PlatformHelper,
    private val profileSource: ProfileSource,
    private val configStore: CardRepository,
    private val requestHandler: EventsHolder,
    private val contentProvider: FavouritesSource,
    private val countryFilter: CountrySource,
    private val analytics: EventTracker,
    private val feedSource: FeedProviderSource,
) : BaseHomeViewModel() {

    private val state = mutableStateOf(HomeScreenState())

    /**
     * Resolved at construction and again at each reset, which a sign in or out since the last one
     * brings about.
     */
    private var userType = loggedUserResolver.resolveUserType()

    /**
     * The country and language read when the last reload started, and null before the first
     * reload. If the selection changes during a load, the next refreshIfNeeded sees the difference
     * and reloads.
     */
    private var targetCountry: Country? = null
    private var targetLanguage: String? = null
    private var discountService: Job? = null
    /**
     * The reload in flight. resetAndReload cancels it before launching the next one.
     */
    private var reloadJob: Job? = null

    /**
     * Written only by a reload whose card is expired or expiring. It is null when that request did
     * not succeed, and no other reload clears it.
     */
    override var renewalUrl: String? = null
        private set

    private val lock = Any()

    override fun getState(): HomeScreenState = state.value

    override fun getUserType(): LoggedUserType = userType

    override fun onSearchTextChanged(text: String) {
        textInput.setText(text)
    }

    /**
     * Any result other than Success gives null, which callers treat as having no profile.
     */
    private suspend fun loadProfile(): IsicProfileWithImage? =
        (profileSource.loadProfileWithImage() as? Result.Success)?.data

    /**
     * Favourites are shared while collected, and upstream stays active for 5000 ms after the last
     * collector leaves. The value is an empty set until the first emission.
     */
    override fun getStateFlow() = contentProvider.observeFavourites().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptySet()
    )

    override fun onRegisterClick() {
        requestHandler.sendRequest(false, RequestId.RequestRegistration.id)
    }

    override fun onSignInClick() {
        requestHandler.sendRequest(false, RequestId.RequestSignIn.id)
    }

    override fun loadFeedAt(index: Long) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    private fun setState(state: HomeScreenState) {
        this.state.value = state
    }

    /**
     * This acts only when the feed is loaded and the profile has no image. The profile is fetched
     * again, and a failed fetch leaves the current state untouched.
     */
    override fun prefetchImage() {
        val screenState = getState()
        if (screenState.feed is FutureData.Loaded) {
            val image = (screenState.profile as? FutureData.Loaded)?.data?.image
            if (image == null && getState().feed.dataOrNull != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    val profile = loadProfile()
                    if (profile != null) {
                        // The state is read again after the suspending load, so changes made to
                        // the feed in the meantime survive.
                        setState(getState().copy(profile = FutureData.Loaded(profile)))
                    }
                }
            }
        }
    }

    override fun refreshIfNeeded() {
        // Any feed that is not Loaded, whether loading or failed, or another user type triggers a
        // full reset.
        if (getState().feed !is FutureData.Loaded || userType != loggedUserResolver.resolveUserType()) {
            resetAndReload()
        } else {
            // The image refetch is started before the country check, so it also runs when a reload
            // follows.
            prefetchImage()
            // Reload when the selected country or language changed since the last load
            if (targetCountry != countryFilter.country.value || targetLanguage != countryFilter.language.value) {
                resetAndReload()
            } else viewModelScope.launch(Dispatchers.IO) {
                // favourites marked or unmarked on another tab since the load: the feed's are narrowed or loaded again
                val ids = contentProvider.observeFavourites().first() ?: return@launch
                // Example: favourites {1, 2} against feed provider ids {1} differ, so the feed is
                // filtered by {1, 2}. A null result from the filter leaves the feed as it was.
                if (ids != getState().feed.dataOrNull?.favoriteProviders?.map { it.id }?.toSet()) {
                    feedSource.filterFeedProviders(ids)?.let { setState(getState().copy(feed = FutureData.Loaded(it))) }
                }
            }
        }
    }

    /**
     * Reloads unconditionally, unlike refreshIfNeeded.
     */
    override fun refresh() {
        resetAndReload()
    }

    /**
     * The user type and the empty state are set before launching, so the screen goes back to its
     * initial state straight away.
     */
    private fun resetAndReload() {
        userType = loggedUserResolver.resolveUserType()
        setState(HomeScreenState())
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch(Dispatchers.IO) {
            targetCountry = countryFilter.country.value
            targetLanguage = countryFilter.language.value
            // the profile, then the feed of the user's organisation, into the cleared state
            val profile = loadProfile()
            // The profile is published before the feed request, so it can appear while the feed is
            // still loading.
            setState(getState().copy(profile = profile.toFutureDataOrFailed()))
            val card = profile?.isicProfile?.isicCard
            // Without a profile, the card is null and the feed is requested with a null
            // organisation id.
            setState(getState().copy(feed = feedSource.loadFeed(card?.organizationId).toFutureDataOrFailed()))
            // an expired or expiring card is offered its renewal address
            val status = card?.getCardStatus()
            if (status == IsicCard.CardStatus.EXPIRED || status == IsicCard.CardStatus.EXPIRING) {
                renewalUrl = (configStore.getRenewalUrl() as? Result.Success)?.data
                // The flag is true only when a renewal address was actually obtained.
                setState(getState().copy(renewalCardUrlAvailable = renewalUrl != null))
            }
        }
    }
}
