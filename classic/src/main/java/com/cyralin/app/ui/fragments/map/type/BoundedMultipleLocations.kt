/*
 * Shows numbered category pins like its parent, then fits the camera around them.
 */
package com.cyralin.app.ui.fragments.map.type

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.cyralin.app.model.entities.BenefitLocation

class BoundedMultipleLocations(context: Context, benefitLocations: List<BenefitLocation<*>>) : MultipleLocations(context, benefitLocations) {

    private val boundedLocations = BoundedLocations()

    override fun createMarkerOptions(location: BenefitLocation<*>): MarkerOptions {
        val markerOptions = super.createMarkerOptions(location)
        // The base showOnMap calls this once for each location that gets a new marker, so the
        // bounds are filled before the fit below.
        boundedLocations.addLocation(location)
        return markerOptions
    }

    override fun showOnMap(map: GoogleMap) {
        super.showOnMap(map)
        boundedLocations.fitCameraToBounds(context, map)
    }
}
