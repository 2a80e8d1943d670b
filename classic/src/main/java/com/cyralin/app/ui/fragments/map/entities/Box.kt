package com.cyralin.app.ui.fragments.map.entities

import com.google.android.gms.maps.model.VisibleRegion

/**
 * The visible map area, sent as the boundingBox query "south,west,north,east".
 */
data class Box(val region: VisibleRegion) {
    override fun toString(): String = region.latLngBounds.let { bounds ->
        "${bounds.southwest.latitude},${bounds.southwest.longitude},${bounds.northeast.latitude},${bounds.northeast.longitude}"
    }
}
