/*
 * Serves as a suspend block that moves the map to fit the given markers with padding. The bounds
 * from the event's content are passed along, or null when there is no event.
 */
package app.maps.view

import app.event.Event
import app.maps.updateMapBounds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope

class MapBoundsUpdater(
    private val newMap: GoogleMap,
    private val markers: List<Any>,
    private val padding: Int,
    private val boundsChange: Event<LatLngBounds>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The receiving scope is not used. The work is done by updateMapBounds with these fields.
        updateMapBounds(newMap, markers, padding, boundsChange?.content)
    }
}
