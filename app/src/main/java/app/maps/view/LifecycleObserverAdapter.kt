/*
 * Drives a MapView from an owner's lifecycle, forwarding each lifecycle event to the matching
 * MapView method. Also passes every event to a handler read from Compose state.
 */
package app.maps.view

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

class LifecycleObserverAdapter(
    private val mapView: MapView,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // A new empty Bundle, so no saved state is handed to the map.
                val emptyBundle = Bundle()
                mapView.onCreate(emptyBundle)
            }
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> throw IllegalStateException()
        }
    }

}

class EventHandlerObserver(
    private val eventHandler: State<(LifecycleOwner, Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // The handler is read from the State at each event, so a replaced lambda takes effect
        // without re-registering the observer.
        eventHandler.value(source, event)
    }
}
