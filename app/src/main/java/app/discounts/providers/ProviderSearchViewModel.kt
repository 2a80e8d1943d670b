/*
 * Holds the provider-search selections as Compose state and keeps a result count for them.
 * search() loads every selection from the given params, and each setter then edits one selection
 * and calls updateResults. updateResults rebuilds the params from lastSearchParams plus the
 * current selections and starts a count whose result lands in filterState. Until search has set
 * lastSearchParams, no count runs, resetSearch publishes nothing and applyFilters does nothing.
 */
package app.discounts.providers

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.session2.CredentialsRepositoryHolder
import app.feedback.ProviderCountApi
import app.event.Event
import app.discounts.DiscountSearchRepository
import cz.mitalor.core.ui.domain.model.Category
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.OfferType
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import suspension.runInViewModelScopeAsync

class ProviderSearchViewModel(
    private val categoryRepository: CredentialsRepositoryHolder,
    private val connectivity: DiscountSearchRepository,
    private val repository: ProviderCountApi,
    val eventSender: EventTracker,
) : ProviderViewModel() {

    /**
     * The first field is set true while a count runs and false when it ends. The second holds the
     * last successful count, and the list is replaced only by loadProviders.
     */
    private val filterState = mutableStateOf(FilterState(false, 0L, emptyList()))

    // The initial event is consumed right away so that it is never delivered.
    private val publishSearchParams = mutableStateOf(Event(ProviderSearchParams()).apply { consume() })
    /**
     * This map and the next two act as sets: only true is ever stored, and a deselect removes the
     * key, so the keys alone are the selections.
     */
    private val providers = mutableStateMapOf<Long, Boolean>()
    private val offers = mutableStateMapOf<CardType, Boolean>()
    private val categories = mutableStateMapOf<OfferType, Boolean>()
    private val displayOption = mutableStateOf(ProviderDisplayOption.ALL_OFFERS)
    private val sorting = mutableStateOf(ProviderSorting.RECOMMENDED)

    /**
     * Null until the first search; buildSearchParams copies every field it does not override from
     * here.
     */
    private var lastSearchParams: ProviderSearchParams? = null

    /** The count of the selections in force; a change cancels the previous one, so that only the last count sets the button. */
    private var countJob: Job? = null

    override fun getFilterState(): FilterState {
        return filterState.value
    }

    override fun getProviders(): SnapshotStateMap<Long, Boolean> {
        return providers
    }

    override fun getOffers(): SnapshotStateMap<CardType, Boolean> {
        return offers
    }

    override fun getCategories(): SnapshotStateMap<OfferType, Boolean> {
        return categories
    }

    override fun getDisplayOption(): ProviderDisplayOption {
        return displayOption.value
    }

    override fun getSearchParamsState(): Event<ProviderSearchParams> {
        return publishSearchParams.value
    }

    override fun getSorting(): ProviderSorting {
        return sorting.value
    }

    override fun setDisplayOption(displayOption: ProviderDisplayOption) {
        this.displayOption.value = displayOption
        updateResults()
    }

    override fun setCardTypeSelected(
        cardType: CardType,
        selected: Boolean,
    ) {
        // A deselect removes the entry instead of storing false, so buildSearchParams, which reads
        // only keys, drops it.
        if (selected) {
            offers[cardType] = selected
        } else {
            offers.remove(cardType)
        }
        updateResults()
    }

    override fun setCategorySelected(
        category: Category,
        selected: Boolean,
    ) {
        if (selected) {
            // This map is keyed by category.value. Only a select also launches CategoryPressAction
            // on Dispatchers.Default with this view model and the category.
            providers[category.value] = selected
            viewModelScope.launch(Dispatchers.Default, block = CategoryPressAction(this, category, null) as suspend CoroutineScope.() -> Unit)
        } else {
            providers.remove(category.value)
        }
        updateResults()
    }

    override fun setOfferTypeSelected(
        offerTypes: OfferType,
        selected: Boolean,
    ) {
        if (selected) {
            categories[offerTypes] = selected
        } else {
            categories.remove(offerTypes)
        }
        updateResults()
    }

    override fun setSorting(providerSorting: ProviderSorting) {
        sorting.value = providerSorting
        updateResults()
    }

    /**
     * Each map is cleared before it is filled, so a selection absent from the new params does not
     * survive. updateResults then runs once for the whole batch rather than once per field.
     */
    override fun search(searchParams: ProviderSearchParams) {
        lastSearchParams = searchParams

        providers.clear()
        providers.putAll(searchParams.categories.associateWith { true })

        offers.clear()
        offers.putAll(searchParams.cardTypes.associateWith { true })

        categories.clear()
        categories.putAll(searchParams.offersTypes.associateWith { true })

        displayOption.value = searchParams.displayOption
        sorting.value = searchParams.sorting

        updateResults()
    }

    /**
     * Hands over lastSearchParams as last passed to search, not the selections edited since.
     */
    override fun applyFilters() {
        lastSearchParams?.let {
            viewModelScope.launch { categoryRepository.applyFilters(this@ProviderSearchViewModel, it) }
        }
    }

    /**
     * Each call wraps the rebuilt params in a new Event, so even identical params reach observers
     * unconsumed.
     */
    override fun resetSearch() {
        buildSearchParams()?.let {
            publishSearchParams.value = Event(it)
        }
    }

    /**
     * Only a successful fetch replaces the category list, and the write happens on Main. A failure
     * leaves filterState as it was.
     */
    override fun loadProviders() {
        viewModelScope.launch(Dispatchers.IO) {
            val categories = runInViewModelScopeAsync { connectivity.fetchCategories() }
            if (categories is Result.Success) withContext(Dispatchers.Main) { filterState.value = getFilterState().copy(categories = categories.data) }
        }
    }

    /**
     * Raises the flag, then cancels any running count. For example, if a success returns 12, the
     * state becomes (false, 12). On failure only the flag drops, and the previous count stays.
     */
    fun updateResults() {
        val searchParams = buildSearchParams()
        if (searchParams != null) {
            filterState.value = getFilterState().copy(true)
            countJob?.cancel()
            // on the main thread, as this cancel: the call runs on IO and a count cancelled meanwhile writes nothing
            countJob = viewModelScope.launch {
                val count = repository.countProviders(PaginationParams(), searchParams)
                filterState.value = if (count is Result.Success) getFilterState().copy(false, count.data) else getFilterState().copy(false)
            }
        }
    }

    /**
     * The lists follow the maps' key order. For example, selecting card types A then B gives
     * cardTypes [A, B].
     */
    fun buildSearchParams(): ProviderSearchParams? {
        return lastSearchParams?.copy(
            categories = providers.keys.toList(),
            cardTypes = offers.keys.toList(),
            offersTypes = categories.keys.toList(),
            displayOption = getDisplayOption(),
            sorting = getSorting(),
        )
    }
}
