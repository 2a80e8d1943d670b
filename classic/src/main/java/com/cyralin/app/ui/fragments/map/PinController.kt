/*
 * Tracks one selected marker and swaps its icon. Selecting sets the active pin; refreshing sets
 * the number pin when the marker covers more than one benefit, and otherwise the inactive pin.
 */
package com.cyralin.app.ui.fragments.map

import android.content.Context
import com.google.android.gms.maps.model.Marker
import com.cyralin.app.extensions.numberOfBenefits
import com.cyralin.app.ui.fragments.map.entities.MarkerInfo
import com.cyralin.app.ui.fragments.map.entities.Pin
import com.cyralin.app.util.PinGenerator

class PinController(private val context: Context) {
    private var selectedMarker: Marker? = null
    private val pinGenerator: PinGenerator by lazy {
        PinGenerator(context)
    }

    private fun applyPin(marker: Marker, pin: Pin) {
        // Every marker passed here must carry a MarkerInfo tag, or the cast throws.
        val data = marker.tag as MarkerInfo
        marker.setIcon(pin.icon(data, pinGenerator))
    }

    fun refreshSelectedPin() {
        val marker = selectedMarker
        if (marker != null) {
            if (marker.numberOfBenefits > 1) {
                applyPin(marker, Pin.NUMBER)
            } else {
                applyPin(marker, Pin.INACTIVE)
            }
        }
    }

    fun hasOtherSelection(pin: Marker): Boolean {
        // False for the first selection and for tapping the same marker again.
        return selectedMarker != null && selectedMarker != pin
    }

    fun selectMarker(pin: Marker) {
        applyPin(pin, Pin.ACTIVE)
        // The previous selection is not restored here; MapFragment refreshes it first when
        // hasOtherSelection is true.
        selectedMarker = pin
    }
}
