/*
 * Starts with no locations, so showing it alone adds no markers.
 */
package com.cyralin.app.ui.fragments.map.type

import com.google.android.gms.maps.model.MarkerOptions
import com.cyralin.app.model.entities.BenefitLocation

class EmptyLocation: LocationViewType(emptyList()) {
    override fun createMarkerOptions(location: BenefitLocation<*>): MarkerOptions = MarkerOptions()
}
