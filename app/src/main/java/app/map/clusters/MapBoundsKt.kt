/*
 * Builds the smallest LatLngBounds covering every given point; an empty list makes build() throw
 * IllegalStateException.
 */
package app.map.clusters

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

internal fun computeBounds(points: ArrayList<LatLng>): LatLngBounds {
    val builder = LatLngBounds.builder()
    for (coordinate in points) {
        builder.include(LatLng(coordinate.latitude, coordinate.longitude))
    }
    return builder.build()
}
