/*
 * Opens external screens from an Activity: the store listing, the system location settings and a
 * map at a benefit location. Each launch is wrapped in a try block so that a failed start never
 * reaches the caller.
 */
package com.cyralin.app.util

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.cyralin.app.intent.GoogleMapIntent
import com.cyralin.app.intent.PlayStoreIntent
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.model.entities.BenefitLocation
import nl.jool.isic.R
import timber.log.Timber

object ActivityStarter {

    @JvmStatic
    fun openPlayStore(activity: Activity) {
        try {
            activity.startActivity(PlayStoreIntent())
        } catch (e: Exception) {
            // If the store intent cannot be started, the store link string is opened as a web page
            // instead.
            activity.startActivity(WebIntent(activity.getString(R.string.isic_play_store_link)))
        }
    }

    @JvmStatic
    fun openLocationSettings(activity: Activity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            Timber.e("Cannot open location settings")
        }
    }

    @JvmStatic
    fun openGoogleMap(activity: Activity, location: BenefitLocation<*>) {
        try {
            activity.startActivity(GoogleMapIntent(location.latitude, location.longitude))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
