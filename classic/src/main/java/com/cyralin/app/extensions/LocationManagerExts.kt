/*
 * Gets the system LocationManager from a Context and reports whether either the GPS or the network
 * provider is enabled.
 */
package com.cyralin.app.extensions

import android.content.Context
import android.location.LocationManager

val LocationManager.enabled: Boolean
    get() {
        return isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

val Context.locationManager: LocationManager
    get() {
        return getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
