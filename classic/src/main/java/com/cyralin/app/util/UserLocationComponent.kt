/*
 * Gets the device location from the fused location provider, saves it to preferences and reports
 * it to a listener. init must run before fetchLocation or the dialogs, because the preferences and
 * fragment manager are lateinit and are only set there. fetchLocation shows a settings dialog when
 * location is off; otherwise it asks for the last known location and requests live updates only
 * when that is null. The first live fix is saved and the updates are removed. stopLocationUpdates
 * and resumeLocationRequest park and restore the listener, and re-request updates that had no
 * result yet.
 */
package com.cyralin.app.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.cyralin.app.extensions.locationManager
import com.cyralin.app.extensions.enabled
import com.cyralin.app.model.entities.UserLocation
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.fragments.dialog.EnableLocationSettingsMessage
import com.cyralin.app.ui.fragments.dialog.PermissionRationaleMessage
import nl.jool.isic.R
import permissions.dispatcher.PermissionRequest

/**
 * A component class to utilize user location. The client can call [fetchLocation] to start the
 * process.
 */
@SuppressLint("MissingPermission")
class UserLocationComponent(private val context: Context) :
    OnSuccessListener<Location> {

    private lateinit var preferences: GeneralPreferenceHelper

    private lateinit var fragmentManager: FragmentManager

    /**
     * Lazy, so the provider client is created on first use rather than at construction.
     */
    private val providerClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    /**
     * Kept as a single instance because removeLocationUpdates must receive the same callback that
     * was registered.
     */
    private val locationCallback by lazy { LocationResultCallback() }

    // Whether this component requested location updates
    private var locationRequested = false

    // Called on finished location fetch
    private var fetchListener: OnFetchLocationSuccessListener? =
        null

    // Listener held back while updates are stopped, restored on resume
    private var stoppedListener: OnFetchLocationSuccessListener? = null

    private fun addLastLocationListener() {
        providerClient.lastLocation.addOnSuccessListener(this)
    }

    private fun requestLocationUpdates() {
        // Set before requesting so resumeLocationRequest can re-request if updates are stopped
        // before any result arrives; the callback clears it.
        locationRequested = true
        // Updates are delivered on the looper of the thread that calls this.
        providerClient.requestLocationUpdates(LocationRequest().apply {
            setPriority(LOCATION_REQUEST_PRIORITY)
            setInterval(LOCATION_FETCH_INTERVAL)
            setFastestInterval(LOCATION_FASTEST_INTERVAL)
        }, locationCallback, Looper.myLooper())
    }

    /**
     * Callback when user's location was retrieved.
     */
    override fun onSuccess(location: Location?) {
        // A null last location means there is no cached fix, so the code falls back to live
        // updates.
        if (location != null) {
            saveLocation(location)
        } else {
            requestLocationUpdates()
        }
    }

    private fun saveLocation(location: Location) {
        // The location is persisted before the listener is notified, so a listener that reads
        // preferences sees the new value.
        LocationUtils.saveUserLocation(preferences, UserLocation(location))
        // While updates are stopped the listener is null, so a late result is saved but not
        // reported.
        fetchListener?.onSuccess(location)
    }

    /**
     * Showing dialog that prompts the user to enable location in settings.
     */
    private fun showLocationSettingsDialog() {
        (fragmentManager.findFragmentByTag(TAG_LOCATION_SETTING_DIALOG) as EnableLocationSettingsMessage?
            ?: EnableLocationSettingsMessage.newInstance(context))
            .takeIf { !it.isAdded }
            ?.show(fragmentManager, TAG_LOCATION_SETTING_DIALOG)
    }

    /**
     * Displays a rationale to user to explain why the user's location is required in the app.
     */
    fun onPermissionRequest(request: PermissionRequest) {
        showPermissionRationale(request)
    }

    private fun showPermissionRationale(request: PermissionRequest) {
        // The pending permission request is handed to the rationale dialog.
        PermissionRationaleMessage.newInstance(
            message = context.getString(R.string.error_location_permission_advise)
        ).apply {
            permissionRequest = request
        }.showDialog(fragmentManager)
    }

    fun resumeLocationRequest() {
        // The parked listener is restored only if no listener was set in the meantime.
        if (fetchListener == null) fetchListener = stoppedListener
        if (locationRequested) {
            requestLocationUpdates()
        }
    }

    /**
     * Stops location updates from coming in.
     */
    fun stopLocationUpdates() {
        providerClient.removeLocationUpdates(locationCallback)
        // Keeps the earlier parked listener when stop runs twice in a row, so the second call does
        // not overwrite it with null.
        stoppedListener = fetchListener ?: stoppedListener
        fetchListener = null
    }

    /**
     * Fetches the location from the user.
     */
    fun fetchLocation() {
        // If location is reported disabled, the user is prompted instead of querying the provider.
        if (context.locationManager.enabled) {
            addLastLocationListener()
        } else {
            showLocationSettingsDialog()
        }
    }

    /**
     * Calling any path that touches preferences or fragmentManager before this throws
     * UninitializedPropertyAccessException.
     */
    fun init(
        preferences: GeneralPreferenceHelper,
        fragmentManager: FragmentManager,
        listener: OnFetchLocationSuccessListener
    ) {
        this.preferences = preferences
        this.fragmentManager = fragmentManager
        this.fetchListener = listener
    }

    private inner class LocationResultCallback : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Cleared on every result, even one without a location.
            locationRequested = false
            // Updates are removed only once a location is present; otherwise they keep arriving.
            locationResult?.lastLocation?.let {
                saveLocation(it)
                providerClient.removeLocationUpdates(this)
            }

        }

    }

    companion object {
        private const val LOCATION_REQUEST_PRIORITY = 100
        /**
         * Intervals are in milliseconds: updates every 10 s, but no faster than every 2 s.
         */
        private const val LOCATION_FETCH_INTERVAL: Long = 10000
        private const val LOCATION_FASTEST_INTERVAL: Long = 2000
        private const val TAG_LOCATION_SETTING_DIALOG = "tag-location-settings-dialog"
    }
}
