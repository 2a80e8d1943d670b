/*
 * When the camera stops, first lets the cluster manager react. Then it reads the bounds of the
 * map's visible region and passes them to the callback.
 */
package app.maps.view

import com.google.maps.android.clustering.ClusterManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

class CameraIdleListener(
    private val onMapClickListener: ClusterManager<*>,
    private val onBoundsChanged: (LatLngBounds) -> Unit,
    private val map: GoogleMap,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        onMapClickListener.onCameraIdle()
        // The region is read when the camera goes idle, so the bounds match where the camera
        // settled.
        val visibleRegion = map.getProjection().getVisibleRegion()
        val latLngBounds = visibleRegion.latLngBounds
        onBoundsChanged(latLngBounds)
    }
}
