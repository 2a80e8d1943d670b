package com.cyralin.app.ui.fragments.map.entities

import com.google.android.gms.maps.model.LatLngBounds

/**
 * The visible map area, sent as the boundingBox query "south,west,north,east".
 */
data class Box(val bounds: LatLngBounds) {
    override fun toString(): String =
        "${bounds.southwest.latitude},${bounds.southwest.longitude},${bounds.northeast.latitude},${bounds.northeast.longitude}"
}
