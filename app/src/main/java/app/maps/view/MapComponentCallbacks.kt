/*
 * Passes low-memory callbacks on to the MapView and ignores configuration changes.
 */
package app.maps.view

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.google.android.gms.maps.MapView

class MapComponentCallbacks(
    private val owner: MapView,
) : ComponentCallbacks {
    override fun onConfigurationChanged(config: Configuration) {
        // Configuration changes need no handling here.
    }

    override fun onLowMemory() {
        owner.onLowMemory()
    }
}
