/*
 * Looks up the bounds of a location's geo paths and, on success, moves the visible bounds there
 * and publishes them as selectedLocation inside an Event; a failed, canceled or null result
 * changes nothing.
 */
package app.discounts.map

import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.core.network.domain.model.Result
import app.event.Event

internal suspend fun ProviderOfferSearchRepository.loadGeoPathBounds(
    location: GeoLocation
) {
    val data = geoRepository.getBounds(location.geoPaths)

    val bounds = (data as? Result.Success)?.data as LatLngBounds?
    if (bounds != null) {
            updateVisibleBounds(bounds)
                setUiState(uiState.copy(
                    selectedLocation = Event(bounds),
                ))
    }
}
