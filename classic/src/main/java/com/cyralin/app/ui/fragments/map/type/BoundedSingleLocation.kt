/*
 * Shows one location with the active pin icon and fits the camera on it.
 */
package com.cyralin.app.ui.fragments.map.type

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.fragments.map.entities.activeIcon

/**
 * Keeps its own context because the base class holds none, and fitting the camera needs screen
 * metrics and padding.
 */
class BoundedSingleLocation(private val mContext: Context, benefitLocation: BenefitLocation<*>) : LocationViewType(listOf(benefitLocation)) {
    private val boundedLocations = BoundedLocations()

    override fun createMarkerOptions(location: BenefitLocation<*>): MarkerOptions {
        val markerOptions = MarkerOptions()
        markerOptions.icon(activeIcon())
        markerOptions.position(location.point)
        boundedLocations.addLocation(location)

        return markerOptions
    }

    override fun showOnMap(map: GoogleMap) {
        super.showOnMap(map)
        // Must follow super.showOnMap, which calls createMarkerOptions and so adds the point to
        // the bounds.
        boundedLocations.fitCameraToBounds(mContext, map)
    }
}
