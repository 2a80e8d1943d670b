/*
 * Base class for the map's location views. It holds a list of benefit locations and turns each one
 * into a marker through the subclass's createMarkerOptions. Markers are kept keyed by location id,
 * so showing the view again skips locations that already have a marker.
 */
package com.cyralin.app.ui.fragments.map.type

import androidx.collection.SparseArrayCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.cyralin.app.extensions.numberOfBenefits
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.fragments.map.entities.MarkerInfo

abstract class LocationViewType protected constructor(private val sourceLocations: List<BenefitLocation<*>>) {

    val markers: SparseArrayCompat<Marker> = SparseArrayCompat()
    val locations: ArrayList<BenefitLocation<*>> = ArrayList(sourceLocations)

    /**
     * Appends without checking for duplicates; repeated ids are skipped when markers are made.
     */
    fun addLocations(locations: ArrayList<BenefitLocation<*>>) {
        this.locations += locations
    }

    protected abstract fun createMarkerOptions(location: BenefitLocation<*>): MarkerOptions

    open fun showOnMap(map: GoogleMap) {
        val locationsSize = locations.size

        for (i in 0 until locationsSize) {

            val location = locations[i]

            val locationId = location.locationId
            // Uses the same rule as the MarkerInfo constructor: a location with no category gets
            // 0.
            val categoryId = location.category?.parentCategoryId ?: 0

            // A marker already exists for this location
            if (markers.get(locationId) != null) {
                continue
            }

            val markerInfo = MarkerInfo(locationId, location.numberOfBenefits, categoryId)
            val marker = map.addMarker(createMarkerOptions(location))!!
            // The tag lets code that holds only the Marker recover its id, count and category.
            marker.setTag(markerInfo)
            markers.put(locationId, marker)
        }
    }
}
