package app.search2

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.feature.discounts.domain.model.SearchWithRecentsState

/** What the discounts' place search shows under its field. */
enum class SearchPanel { RECENT, HIDE, API }

/** The search of a place among the discounts: the typed text, the places found or searched lately, the chosen one. */
abstract class LocationSaver : ViewModel() {
    abstract fun currentLocation(): GeoLocation?
    abstract fun searchWithRecents(): SearchWithRecentsState
    abstract fun activeItemsState(): State<List<GeoLocation>>
    abstract fun clearLocation()
    abstract fun selectLocation(location: GeoLocation?)
    abstract fun updateQuery(value: String)
}
