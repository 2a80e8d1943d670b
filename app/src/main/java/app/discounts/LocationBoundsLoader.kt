/*
 * Computes map bounds that enclose every location the api returns for a geo path string, asking
 * with all other filters left null.
 */
package app.discounts

import app.map.clusters.computeBounds
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class LocationBoundsLoader internal constructor(
    private val repository: ProviderSearchRepository,
    private val geoPaths: String,
) {
    suspend fun load(): LatLngBounds? {
        // Only geoPaths narrows the request; paging, text and category filters stay unset.
        val mapLoactions = repository.api.fetchLocations(
            coordinates = null,
            geoPaths = geoPaths,
            limit = null,
            offset = null,
            text = null,
            categories = null,
            cardTypes = null,
            onlineOffer = null,
            providerIds = null,
            limitedOffer = null,
            sortKey = null,
            location = null,
            flat = null,
        ).items

        // Locations lacking latitude or longitude are dropped; a null items list yields null
        // bounds instead of calling computeBounds.
        return mapLoactions?.mapNotNull {
            it.latitude?.toDouble()?.let { latitude ->
                it.longitude?.toDouble()?.let { longitude ->
                    LatLng(latitude, longitude)
                }
            }
        }?.let { computeBounds(ArrayList(it)) }
    }
}
