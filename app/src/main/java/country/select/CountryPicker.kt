package country.select

import androidx.lifecycle.ViewModel
import cz.mitalor.core.common.domain.model.Country

/**
 * The country selection as its screen uses it: the countries that match the search, the screen
 * state with the selected country, and the user's actions.
 */
abstract class CountryPicker : ViewModel() {
    abstract val countries: List<Country>
    abstract val searchScreenState: CountrySelectScreenState

    abstract fun selectCountry(country: Country)
    abstract fun onSearchQueryChanged(string: String)
    abstract fun hideDialog()
}
