/*
 * Loads the country list and the stored country selection off the main thread, then exposes both
 * through Compose state, along with search filtering and an error dialog. At start-up, the
 * countries are fetched and the saved country is read in parallel on the IO dispatcher, and the
 * loading flag is cleared back on Main. A successful fetch fills a snapshot list that serves as
 * the unfiltered source, and each search replaces the visible list with a filtered copy of it.
 * Choosing a country saves it and empties the provider cache. Every update copies the current
 * screen state and replaces it whole.
 */
package country.select

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.card.CountriesFetch
import app.country.CountrySource
import app.discounts.ProviderCache
import app.preferences.PreferencesStore
import app.session2.SourceHolder
import cz.mitalor.app.R
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import network.fetch
import ui.render.SearchScreenLayoutState
import java.util.Locale

class CountrySelectViewModel(
    private val countryRepository: SourceHolder,
    private val countrySource: CountrySource,
    private val cache: ProviderCache,
) : CountryPicker() {

    /**
     * Holds the visible list, which is either the cache list itself or a filtered copy of it.
     */
    private val _countriesState = mutableStateOf(emptyList<Country>())
    override val countries: List<Country>
        get() = _countriesState.value

    /**
     * Holds every country from a successful fetch. It stays empty after a failed fetch, so any
     * search then yields nothing.
     */
    private val _countriesCacheState = mutableStateListOf<Country>()

    private val _searchScreenStateState = mutableStateOf(
        CountrySelectScreenState(
            searchState = SearchScreenLayoutState(isLoading = true),
            selectedCountry = null,
            dialog = null,
        )
    )
    override val searchScreenState: CountrySelectScreenState
        get() = _searchScreenStateState.value

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Starts as an empty success, so the element is never null when it is read after the
            // jobs finish.
            val countries = Ref.ObjectRef<Result<List<Country>>>().also {
                it.element = Result.Success(emptyList())
            }
            val selectedCountry = Ref.ObjectRef<Country?>()

            withContext(Dispatchers.IO) {
                val fetchCountriesJob = async {
                    countries.element = fetch(
                        CountriesFetch(countryRepository.source)
                    )
                }
                val listenOnSelectedCountryJob = async {
                    selectedCountry.element = (countrySource as PreferencesStore)
                        .countryState.value
                }
                // Loading ends only after both jobs finish, and awaitAll rethrows the first
                // failure.
                awaitAll(fetchCountriesJob, listenOnSelectedCountryJob)
            }
            // Clears the loading flag whatever the fetch outcome, before the result is checked.
            _searchScreenStateState.value = searchScreenState.copy(
                searchState = searchScreenState.searchState.copy(isLoading = false),
                selectedCountry = selectedCountry.element
            )

            // Any result other than success leaves both lists empty and shows a dialog whose
            // dismissal calls hideDialog.
            when (val countriesResult = countries.element) {
                is Result.Success -> {
                    _countriesCacheState.addAll(countriesResult.data)
                    // Assigns the snapshot list itself, not a copy, so an empty query later
                    // restores this same instance.
                    _countriesState.value = _countriesCacheState
                }

                else -> _searchScreenStateState.value = searchScreenState.copy(
                    dialog = Dialog(
                        onDismissRequest = ::hideDialog,
                        text = R.string.countries_error_message,
                    )
                )
            }
        }
    }

    override fun selectCountry(country: Country) {
        (countrySource as PreferencesStore).saveCountry(country)
        // Clears the cache on every selection, even when the same country is picked again.
        cache.cache.clear()

        _searchScreenStateState.value = searchScreenState.copy(selectedCountry = country)
    }

    override fun hideDialog() {
        _searchScreenStateState.value = searchScreenState.copy(dialog = null)
    }

    /**
     * Matches by a case-insensitive substring test on the name, using the root locale so the
     * result does not depend on device language. For example, the query "ger" matches both
     * "Germany" and "Niger".
     */
    override fun onSearchQueryChanged(string: String) {
        _searchScreenStateState.value = searchScreenState.copy(
            searchState = searchScreenState.searchState.copy(searchValue = string)
        )
        // Only an empty query restores the full list; a query made only of spaces still filters.
        _countriesState.value = if (string.isNotEmpty()) {
            _countriesCacheState.filter {
                it.name.lowercase(Locale.ROOT).contains(string.lowercase(Locale.ROOT))
            }
        } else {
            _countriesCacheState
        }
    }
}
