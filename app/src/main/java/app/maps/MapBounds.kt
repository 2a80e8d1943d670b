package app.maps

import app.map.clusters.computeBounds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem

/**
 * Moves the camera to [bounds], or where none are given to take in the places of [markers], with
 * [padding] pixels around them; with neither it stays where it is.
 */
fun updateMapBounds(map: GoogleMap, markers: List<Any>, padding: Int, bounds: LatLngBounds?) {
    val target = bounds
        ?: markers.filterIsInstance<ClusterItem>().map { it.position }.takeIf { it.isNotEmpty() }?.let { computeBounds(ArrayList(it)) }
        ?: return
    map.animateCamera(CameraUpdateFactory.newLatLngBounds(target, padding))
}
