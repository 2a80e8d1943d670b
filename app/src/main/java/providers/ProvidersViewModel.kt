package providers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discounts.BoundsFlowHolder
import app.discounts.DiscountSearchRepository
import app.discounts.FavouriteProviderRepository
import app.discounts.LastLocationProvider
import app.discounts.ProviderSearchRepository
import app.discounts.map.initSearchFilters
import app.discounts.map.loadGeoPathBounds
import app.discounts.map.loadIsicCardType
import app.discounts.map.loadNextProviderPage
import app.discounts.map.loadProvidersInBounds
import app.discounts.map.observeLocations
import app.discounts.map.observeSearchState
import app.event.Event
import app.feedback.BookmarkRepository
import app.feedback.MapStateProvider
import app.feedback.ProviderSearchGateway
import app.preferences.PreferencesStore
import app.session2.CredentialsRepositoryHolder
import app.session2.LoggedUserResolver
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.core.ui.domain.model.Pagination
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.map.domain.model.MapLocation
import discounts.DisplayBenefitList
import discounts.DisplayLimitedOffers
import discounts.ListReset
import discounts.ListViaTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.DeepLink

/**
 * What lies over the providers' list or map: a spinner while the first page or a new search loads,
 * the button that switches to the map (over the list) or to the list (over the map), or the filters.
 */
enum class ProvidersOverlay { LOADING, SEARCHING, MAP, LIST, FILTER }

data class ProvidersState(
    val overlay: ProvidersOverlay = ProvidersOverlay.LOADING,
    val dialog: Dialog? = null,
    val searchParams: ProviderSearchParams = ProviderSearchParams(),
    val providers: List<ProviderModel> = emptyList(),
    val locations: List<MapLocation> = emptyList(),
    val showMap: Boolean = false,
    val mapLoaded: Boolean = false,
    val selectedLocation: Event<*>? = null,
    val isLoading: Boolean = false,
    val pagingEnd: Boolean = false,
    val error: Boolean = false,
    val boundsVisible: Boolean = false,
) {
    val filters: ProviderSearchParams get() = searchParams
}

/** A country as the location filter of a search. */
fun Country.toGeoLocation() = GeoLocation(countryGeoId.toString(), name)

/** Records the places searched for, newest first. */
class RecentLocations(private val repository: DiscountSearchRepository) {
    fun add(location: GeoLocation) = repository.addLocationSearch(location)
}

/**
 * The discount providers near the user: a paged list and a map of their places, searched with the
 * filters of [ProvidersState.searchParams]. The search steps are in app.discounts.map.
 */
internal class ProvidersViewModel(
    internal val locationState: PreferencesStore,
    internal val filterRepository: CredentialsRepositoryHolder,
    internal val geoRepository: ProviderSearchRepository,
    internal val userPreferences: LastLocationProvider,
    internal val searchRepository: ProviderSearchGateway,
    internal val bookmarkRepository: BookmarkRepository,
    internal val providerRepository: MapStateProvider,
    private val favourites: FavouriteProviderRepository,
    discountSearchRepository: DiscountSearchRepository,
    loggedUserResolver: LoggedUserResolver,
) : ViewModel() {

    var uiState by mutableStateOf(ProvidersState())
        private set
    val state: ProvidersState get() = uiState

    val loggedUserType = loggedUserResolver.resolveUserType()
    var isSearchExpanded by mutableStateOf(false)
        private set
    /** The last deep link applied to the search. */
    var deepLink: DeepLink? = null
        private set

    val favoriteProviderIds: StateFlow<Set<Long>> = favourites.favouritesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    internal var selectedCountry: Country? = null
    internal var selectedRegion: String? = null
    internal var searchParams = ProviderSearchParams()
    internal var visibleBounds: LatLngBounds? = null
    internal var boundsVisible = false
    internal val recentSearches = RecentLocations(discountSearchRepository)
    internal val pagination = Pagination()
    internal var pendingSearchId: Long? = null
    internal val loadedProviders = mutableSetOf<Long>()
    /** Ids of the places already on the map. */
    internal val favouriteIds = mutableSetOf<Long>()
    /** Each new search; it empties the list before its first page. */
    internal val boundsState = MutableStateFlow<ProviderSearchParams?>(null)
    /** Smallest width, in pixels, of the provider pictures to load. */
    internal val pageLimit = 720

    private var observers: List<Job> = emptyList()
    /** The screen's first search; a link's search waits for its filters and takes its place. */
    private var firstSearch: Job? = null

    init {
        // one collector for the view model's life: a new one on each showing got the last search again, which emptied the list
        viewModelScope.launch { observeSearchState() }
    }

    internal fun setUiState(state: ProvidersState) {
        uiState = state
    }

    @JvmName("applySearchParams")
    internal fun setSearchParams(params: ProviderSearchParams) {
        searchParams = params
        setUiState(uiState.copy(searchParams = params))
    }

    internal fun updateVisibleBounds(bounds: LatLngBounds) {
        visibleBounds = bounds
        BoundsFlowHolder.instance.value = bounds
    }

    internal fun resetPagination() {
        pagination.reset()
        loadedProviders.clear()
    }

    /** A load has ended: its spinner gives way to the switch between list and map; filters opened meanwhile stay open. */
    internal fun clearLoadingState() {
        setUiState(uiState.copy(isLoading = false, overlay = if (uiState.overlay == ProvidersOverlay.FILTER) ProvidersOverlay.FILTER else switchOverlay()))
    }

    private fun switchOverlay() = if (uiState.showMap) ProvidersOverlay.LIST else ProvidersOverlay.MAP

    /** Starts the search again from its first page with the current filters. */
    internal suspend fun resetAndSearch() {
        resetPagination()
        boundsState.value = uiState.searchParams
        setUiState(uiState.copy(providers = emptyList(), locations = emptyList(), isLoading = true, overlay = ProvidersOverlay.SEARCHING))
        favouriteIds.clear()
        loadNextProviderPage(currentCountry())
        visibleBounds?.let { if (uiState.showMap) loadProvidersInBounds(it) }
    }

    // without a chosen country the pages keep to the region of the first one
    private fun currentCountry() = locationState.countryState.value ?: Country(pendingSearchId ?: 0L, "")

    fun onScreenShown() {
        observers = listOf(
            viewModelScope.launch { observeLocations() },
        )
        if (firstSearch == null) {
            firstSearch = viewModelScope.launch {
                initSearchFilters()
                if (deepLink == null) resetAndSearch()
            }
        }
    }

    fun onScreenHidden() {
        observers.forEach { it.cancel() }
    }

    /** Applies a link into the providers' list: a tag, a category or limited offers in a place, or a reset. */
    fun handleDeepLink(deepLink: DeepLink?, title: String) {
        val destination = deepLink?.consume()
        if (destination !is ListViaTag && destination !is DisplayBenefitList &&
            destination !is DisplayLimitedOffers && destination !is ListReset
        ) return
        this.deepLink = deepLink
        viewModelScope.launch {
            firstSearch?.join()
            // the filters are read only once the first search has loaded them
            val params = when (destination) {
                is ListViaTag -> searchParams.resetAll().copy(text = destination.text)
                is DisplayBenefitList -> searchParams.resetAll().copy(
                    categories = listOfNotNull(destination.categoryId?.toLong()),
                    locationFilter = GeoLocation(destination.geoPath, destination.location ?: title),
                )
                is DisplayLimitedOffers -> searchParams.resetAll().copy(
                    displayOption = ProviderDisplayOption.LIMITED_OFFERS,
                    locationFilter = GeoLocation(destination.geoPath, destination.location),
                )
                is ListReset -> searchParams.resetFilters().copy(
                    displayOption = destination.displayOption,
                    sorting = destination.sorting,
                    locationFilter = if (destination.useLocationFilter) searchParams.locationFilter else null,
                )
                else -> return@launch
            }
            setSearchParams(params)
            resetAndSearch()
        }
    }

    /** The filters chosen on the filter overlay. */
    fun onFiltersApplied(params: ProviderSearchParams) {
        viewModelScope.launch {
            setSearchParams(params)
            resetAndSearch()
        }
    }

    fun onSearchExpandChange(expanded: Boolean) {
        isSearchExpanded = expanded
    }

    fun onSearchText(text: String) {
        onFiltersApplied(searchParams.copy(text = text.ifBlank { null }))
    }

    fun onMapClick() {
        setUiState(uiState.copy(showMap = true, overlay = ProvidersOverlay.LIST))
        visibleBounds?.let { viewModelScope.launch { loadProvidersInBounds(it) } }
    }

    fun onListClick() {
        setUiState(uiState.copy(showMap = false, overlay = ProvidersOverlay.MAP))
    }

    fun onFilterSelected(filterId: Long, onFilterClick: (Long) -> Unit) {
        setUiState(uiState.copy(overlay = ProvidersOverlay.FILTER))
        onFilterClick(filterId)
    }

    fun onFilterDismissed() {
        if (uiState.overlay == ProvidersOverlay.FILTER) setUiState(uiState.copy(overlay = switchOverlay()))
    }

    fun onProviderSelected(providerId: Long, onProviderClick: (Long) -> Unit) = onProviderClick(providerId)

    fun toggleRemoteFavoriteProvider(providerId: Long) {
        viewModelScope.launch { favourites.toggleFavourite(providerId) }
    }

    fun onLoadMoreResults() {
        if (uiState.isLoading || uiState.pagingEnd) return
        setUiState(uiState.copy(isLoading = true))
        viewModelScope.launch { loadNextProviderPage(currentCountry()) }
    }

    fun onResetAll() {
        viewModelScope.launch { loadIsicCardType(searchParams) }
    }

    fun onLocationSelected(location: GeoLocation) {
        viewModelScope.launch {
            setSearchParams(searchParams.copy(locationFilter = location))
            loadGeoPathBounds(location)
            resetAndSearch()
        }
    }

    fun onBoundsChange(bounds: LatLngBounds) {
        updateVisibleBounds(bounds)
        viewModelScope.launch { loadProvidersInBounds(bounds) }
    }

    /** Shows the user's surroundings, from the device's last location fix. */
    fun goToMyLocation() {
        viewModelScope.launch {
            val coordinates = userPreferences.getCurrentCoordinates() ?: return@launch
            val bounds = LatLngBounds.builder()
                .include(LatLng(coordinates.lat - 0.02, coordinates.lng - 0.02))
                .include(LatLng(coordinates.lat + 0.02, coordinates.lng + 0.02))
                .build()
            setUiState(uiState.copy(selectedLocation = Event(bounds)))
        }
    }
}
