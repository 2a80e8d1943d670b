package app.maps.view

import com.google.android.gms.maps.GoogleMapOptions

/**
 * Holds a no-op action and a factory that builds new default GoogleMapOptions.
 */
internal object MapOptionsFactory {
    val EMPTY_ACTION: () -> Unit = {}
    val MAP_OPTIONS_FACTORY = { GoogleMapOptions() }
}
