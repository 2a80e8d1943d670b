/*
 * Gathers the positions of shown locations, then moves a map's camera so they all fit, padded by a
 * dimension resource.
 */
package com.cyralin.app.ui.fragments.map.type

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.fragments.map.entities.PinsBounds
import com.cyralin.app.util.moveCameraToBounds
import nl.jool.isic.R

class BoundedLocations {

    private val pinsBounds = PinsBounds()

    fun addLocation(benefitLocation: BenefitLocation<*>) {
        pinsBounds.add(benefitLocation.point)
    }

    /**
     * At least one location must be added first, because building bounds with no points throws
     * IllegalStateException.
     */
    fun fitCameraToBounds(context: Context, map: GoogleMap) {
        val resources = context.resources
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val padding = resources.getDimensionPixelSize(R.dimen.map_padding)
        val boundingBox = pinsBounds.builder.build()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundingBox, screenWidth, screenHeight, padding))

        // Runs after the immediate bounds move and receives both the box and the individual pins.
        moveCameraToBounds(map, boundingBox, pinsBounds.pins)
    }
}
