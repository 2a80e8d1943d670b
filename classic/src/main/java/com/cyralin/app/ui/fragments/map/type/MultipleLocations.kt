/*
 * Places a marker for each location, with an icon from Pin.create for that location, given its
 * MarkerInfo and a shared PinGenerator.
 */
package com.cyralin.app.ui.fragments.map.type

import android.content.Context
import com.google.android.gms.maps.model.MarkerOptions
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.fragments.map.entities.MarkerInfo
import com.cyralin.app.ui.fragments.map.entities.Pin
import com.cyralin.app.util.PinGenerator

open class MultipleLocations(val context: Context, benefitLocations: List<BenefitLocation<*>>) : LocationViewType(benefitLocations) {

    /**
     * Built on first use, then reused for every marker in this view.
     */
    private val pinGenerator: PinGenerator by lazy { PinGenerator(context) }

    override fun createMarkerOptions(location: BenefitLocation<*>): MarkerOptions {
        val markerOptions = MarkerOptions()
        markerOptions.position(location.point)
        val pin = Pin.create(location)
        markerOptions.icon(pin.icon(MarkerInfo(location), pinGenerator))
        return markerOptions
    }
}
