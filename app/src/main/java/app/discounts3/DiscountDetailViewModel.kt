/*
 * Drives the provider/discount detail screen. It keeps Compose-observable state: the screen state,
 * a one-shot URL-load Event and per-item expanded flags. Provider loads and each open action run
 * on Dispatchers.IO in viewModelScope. Every open action first requires a usable ISIC card, then
 * emits a request on NavigationRouter. The events flow listens to two of those router requests and
 * turns them into URL strings, using previewFlow as the carrier for the benefit-web case. Dialogs
 * for expired or not-yet-valid cards are written into the screen state by fetchState and cleared
 * by hideLoading.
 */
package app.discounts3

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.card.GetIsicCardUseCase
import app.event.Event
import app.discounts.FavouriteProviderRepository
import app.feedback.ProviderAnalyticsRepository
import app.feedback.ProviderRepository
import app.feedback.TrackerRepository
import app.navigation.NavigationEvent
import app.navigation.NavigationRouter
import app.navigation.navigateToSignIn
import app.repository.BenefitRepository
import app.session2.LoggedUserResolver
import cz.mitalor.core.common.domain.model.RequestId
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType
import cz.mitalor.core.network.domain.model.AsyncProcess
import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.VisibleDialog
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DiscountDetailViewModel(
    internal val providerId: Long?,
    internal val benefitId: Long?,
    internal val sourceType: Int,
    internal val providerRepository: ProviderRepository,
    internal val benefitRepository: BenefitRepository,
    private val isicCardUseCase: GetIsicCardUseCase,
    authSessionManager: LoggedUserResolver,
    internal val settingsStore: FavouriteProviderRepository,
    internal val redemptionTracker: ProviderAnalyticsRepository,
    internal val trackerRepository: TrackerRepository,
    private val navigationRouter: NavigationRouter,
) : DiscountViewModel() {

    // A new shared flow is created on every access.
    override val terms = settingsStore.favouritesFlow
            .stateIn(
                scope = this.viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = emptySet()
            )
    /**
     * Starts in progress with no provider and no dialog. Every later write replaces the whole
     * value through updateState.
     */
    private val stateFlow = mutableStateOf(
        ProviderDetailScreenState(AsyncProcess.InProgress, null, null, emptyList())
    )
    /**
     * Starts IDLE. ProviderCheckEffect consumes this event, and the events flow reads its payload
     * after opening a benefit's web address.
     */
    internal val previewFlow =
        mutableStateOf<Event<UrlLoadState>>(Event(ObservableSentinel.IDLE))
    /**
     * Resolved once at construction, so a later sign-in is not reflected in this instance.
     */
    override val userType: LoggedUserType = authSessionManager.resolveUserType()

    /**
     * Nothing in this class adds elements. setExpanded replaces an existing slot, so its index
     * must be in range or the list throws.
     */
    internal val expandedStates: SnapshotStateList<Boolean> = mutableStateListOf()

    override val prefs = expandedStates
    /**
     * Exposes the current URL-load Event itself, so consumers share its consumed state.
     */
    override val discountRepo: Event<*>
        get() = previewFlow.value
    override val providerState: ProviderDetailScreenState
        get() = stateFlow.value

    override fun setExpanded(index: Int, expanded: Boolean) {
        expandedStates[index] = expanded
    }

    internal fun setState(state: ProviderDetailScreenState) = state.updateState()

    /**
     * This is the single write path for stateFlow. Callers copy from providerState first so
     * untouched fields such as provider or visibleDialog survive.
     */
    private fun ProviderDetailScreenState.updateState() {
        stateFlow.value = this
    }

    /**
     * Trackers are called one by one in benefit order. A provider with no benefits records
     * nothing.
     */
    internal suspend fun trackBenefitsShown(provider: ProviderModel) {
        provider.benefits.forEach { benefit ->
            trackerRepository.trackViewIfNeeded(
                subjectType = ProviderAnalyticsSubjectType.BENEFIT,
                subjectId = benefit.id.toString()
            )
        }
    }

    // Returns false when there is no usable ISIC card; expired and not yet valid cards also show a dialog.
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchState(): Boolean {
        // A failed profile request, or a profile without a card, returns false without showing any
        // dialog.
        val result = isicCardUseCase.getIsicProfile()
        val isicCard = (result as? Result.Success<IsicProfile>)?.data?.isicCard ?: return false
        // A null status also fails silently. Any status other than expired or not-yet-valid counts
        // as usable.
        return when (isicCard.getCardStatus()) {
            null -> false
            IsicCard.CardStatus.EXPIRED -> {
                providerState.copy(
                    visibleDialog = VisibleDialog.ExpiredCard(isicCard.validUntil)
                ).updateState()
                false
            }
            IsicCard.CardStatus.NOT_VALID_YET -> {
                providerState.copy(
                    visibleDialog = VisibleDialog.NotValidYetCard(isicCard.validFrom)
                ).updateState()
                false
            }
            else -> true
        }
    }

    /**
     * Loads the provider given to the constructor only when none is loaded yet. A null providerId
     * or a failed request leaves the state unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clearErrors() {
        if (providerState.provider != null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val id = providerId ?: return@launch
            val provider = (providerRepository.getProvider(id) as? Result.Success<ProviderModel>)?.data
                ?: return@launch
            providerState.copy(provider = provider).updateState()
            trackBenefitsShown(provider)
        }
    }

    /**
     * Refetches the provider already shown, by its own id; does nothing before the first load.
     */
    override fun reloadSelectedProvider() {
        stateFlow.value.provider?.let { provider ->
            fetchProvider(provider.id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetchProvider(providerId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val provider = (providerRepository.getProvider(providerId) as? Result.Success<ProviderModel>)?.data
                ?: return@launch
            providerState.copy(provider = provider).updateState()
            trackBenefitsShown(provider)
        }
    }

    /**
     * Redemption is tracked only after the card check passes, and only then is the navigation
     * request emitted.
     */
    override fun openProviderDetail(providerId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchState()) {
                trackShowCardRedemption(providerId)
                navigationRouter.openProviderDetailRequest.emit(
                    NavigationEvent.ProviderDetailRequested(providerId = providerId)
                )
            }
        }
    }

    override fun openBenefitWeb(benefitId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchState()) {
                trackIssueVoucherRedemption(benefitId)
                navigationRouter.openBenefitWebRequest.emit(
                    NavigationEvent.BenefitWebRequested(id = benefitId)
                )
            }
        }
    }

    /**
     * Navigates to a detail view whose provider copy lists only the tapped benefit. Nothing
     * happens if no provider is loaded, and no redemption is tracked here.
     */
    override fun openBenefit(benefit: BenefitModel) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchState()) {
                providerState.provider?.let {
                    navigationRouter.openDiscountDetailRequest.emit(
                        NavigationEvent.DiscountDetail(
                            providerId = it.id,
                            providerModel = it.copy(benefits = listOf(benefit).toImmutableList())
                        )
                    )
                }
            }
        }
    }

    /**
     * The emitted request also feeds the events flow, which refreshes the voucher to get the
     * redirect URL.
     */
    override fun openDiscountOnline(benefitId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchState()) {
                trackRedirectRedemption(benefitId)
                navigationRouter.openDiscountOnlineRequest.emit(
                    NavigationEvent.DiscountOnlineRequested(id = benefitId)
                )
            }
        }
    }

    /**
     * Runs loadProviderContinuation off the main thread.
     */
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) { loadProviderContinuation() }
    }

    /**
     * The web pages to open: an online discount's redirect address, or a benefit's web address
     * (its dynamic one when the back end gives it).
     */
    override val events: Flow<String> = merge(
        navigationRouter.openDiscountOnlineRequest.map { (benefitRepository.refreshVoucher(it.id) as? Result.Success)?.data },
        navigationRouter.openBenefitWebRequest.map { request ->
            providerState.provider?.benefits?.firstOrNull { it.id == request.id }?.let { openBenefitWebUrlContinuation(it) }
            // The payload is read after openBenefitWebUrlContinuation returns, so the URL is
            // whatever URL state previewFlow then holds. Idle or loading gives null, which
            // filterNotNull drops.
            when (val state = previewFlow.value.payload) {
                is LoadedUrlState -> state.dynamicUrl
                is FailedUrlState -> state.originalUrl
                else -> null
            }
        },
    ).filterNotNull()

    /**
     * No-op until a provider is loaded.
     */
    override fun toggleFavorite() {
        providerState.provider?.let(::toggleFavoriteFor)
    }

    override fun toggleFavoriteFor(provider: ProviderModel) {
        // Passes only the provider id to requestBenefitContinuation, on IO.
        viewModelScope.launch(Dispatchers.IO) { requestBenefitContinuation(provider.id) }
    }

    /**
     * Requests the sign-in screen with show set to false and the sign-in request id.
     * BenefitClickEffect calls this for guest users.
     */
    override fun showLoading() {
        navigationRouter.navigateToSignIn(show = false, requestId = RequestId.RequestSignIn.id)
    }

    /**
     * Dismisses the expired or not-yet-valid card dialog set by fetchState.
     */
    override fun hideLoading() {
        providerState.copy(visibleDialog = null).updateState()
    }
}
