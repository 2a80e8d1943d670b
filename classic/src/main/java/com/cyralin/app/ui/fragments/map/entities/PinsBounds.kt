/*
 * Collects each pin twice: into a bounds builder for the enclosing box, and into a list of the
 * points themselves.
 */
package com.cyralin.app.ui.fragments.map.entities

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class PinsBounds {
    val builder: LatLngBounds.Builder = LatLngBounds.Builder()
    val pins: ArrayList<LatLng> = arrayListOf()

    fun add(pin: LatLng) {
        builder.include(pin)
        pins.add(pin)
    }
}
