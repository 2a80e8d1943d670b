/*
 * Map helpers. around builds bounds that enclose points offset radius meters from a center in the
 * four compass directions. moveCameraToBounds zooms onto the center of the bounds only when the
 * given points lie close to it.
 */
package com.cyralin.app.util

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

/**
 * Mean distance in meters from the bounds center to each point, using distanceBetween, which
 * writes its result into p[0]. An empty list gives 0f divided by 0, which is NaN.
 */
private fun LatLngBounds.averageDistance(points: List<LatLng>): Float =
    points.asSequence()
        .map { point ->
            center.let { center ->
                val p = floatArrayOf(0f)
                Location.distanceBetween(
                    center.latitude, center.longitude,
                    point.latitude, point.longitude,
                    p
                )
                return@let p[0]
            }
        }
        .fold(0f) { sum, distance -> sum + distance } / points.size

/**
 * Compass headings in degrees clockwise from north, as SphericalUtil.computeOffset takes them.
 */
private enum class HEADING(val angle: Double) { NORTH(0.0), EAST(90.0), SOUTH(180.0), WEST(270.0) }

fun around(center: LatLng, radius: Double): LatLngBounds {
    return LatLngBounds.Builder()
        .include(SphericalUtil.computeOffset(center, radius, HEADING.EAST.angle))
        .include(SphericalUtil.computeOffset(center, radius, HEADING.NORTH.angle))
        .include(SphericalUtil.computeOffset(center, radius, HEADING.WEST.angle))
        .include(SphericalUtil.computeOffset(center, radius, HEADING.SOUTH.angle))
        .build()
}

fun moveCameraToBounds(map: GoogleMap, bounds: LatLngBounds, points: List<LatLng>) {
    // For example, points 40 m and 120 m away average 80 m, so the camera jumps to zoom 16. A NaN
    // average, or 100 m and above, leaves the camera unchanged.
    if (bounds.averageDistance(points) < 100)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 16f))
}
