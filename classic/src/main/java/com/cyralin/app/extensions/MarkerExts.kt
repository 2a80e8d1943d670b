/*
 * Reads the benefit count from a marker's MarkerInfo tag; a missing tag or one of another type
 * gives 0.
 */
package com.cyralin.app.extensions

import com.google.android.gms.maps.model.Marker
import com.cyralin.app.ui.fragments.map.entities.MarkerInfo

val Marker.numberOfBenefits: Int
    get() {
        val markerInfo = this.tag as? MarkerInfo
        return markerInfo?.numberOfBenefits ?: 0
    }
