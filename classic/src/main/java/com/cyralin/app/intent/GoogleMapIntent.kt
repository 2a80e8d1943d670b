/*
 * Asks for walking directions to a coordinate by viewing a maps URL.
 */
package com.cyralin.app.intent

import android.content.Intent
import com.cyralin.app.extensions.toUri

class GoogleMapIntent(latitude: Double, longitude: Double) : Intent(Intent.ACTION_VIEW, "http://maps.google.com/maps?daddr=$latitude,$longitude&directionsmode=walking".toUri()) {
    init {
        // Restricting the intent to this package means that if the maps app is absent, no other
        // app such as a browser handles it and starting it fails.
        setPackage("com.google.android.apps.maps")
    }
}
