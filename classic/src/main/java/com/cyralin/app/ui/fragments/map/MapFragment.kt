/*
 * Base for map screens on SupportMapFragment. Once the map is ready, it turns on the my-location
 * layer if permission is held, builds or updates the location view type, then lets the subclass
 * draw. After setupMapListeners, marker taps swap the highlighted pin through PinController, look
 * up the tapped location on an Rx Maybe and report it to mapClickEvent. Map taps revert the
 * highlight. Subscriptions live until onDestroyView.
 */
package com.cyralin.app.ui.fragments.map

import android.Manifest
import android.os.Bundle
import android.widget.ImageView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.cyralin.app.extensions.applyBackgroundMaybe
import com.cyralin.app.extensions.locationManager
import com.cyralin.app.extensions.enabled
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.fragments.dialog.EnableLocationSettingsMessage
import com.cyralin.app.ui.fragments.map.entities.MarkerInfo
import com.cyralin.app.ui.fragments.map.listener.OnMapClickEvent
import com.cyralin.app.ui.fragments.map.type.LocationViewType
import com.cyralin.app.util.SubscriptionManager
import io.reactivex.Maybe
import nl.jool.isic.R
import permissions.dispatcher.PermissionUtils
import timber.log.Timber

abstract class MapFragment : SupportMapFragment(), OnMapReadyCallback {
    private var locationViewType: LocationViewType? = null
    protected fun getLocationViewType(): LocationViewType? {
        return locationViewType
    }

    var mapClickEvent: OnMapClickEvent? = null
    private var locationEnabled: Boolean = false
    protected fun setLocationEnabled(locationEnabled: Boolean) {
        this.locationEnabled = locationEnabled
    }

    protected val isLocationEnabled: Boolean
        get() = locationEnabled
    /**
     * Copied into the current view type when updateLocationView keeps that view type instead of
     * replacing it.
     */
    protected var benefitLocations: ArrayList<BenefitLocation<*>> = ArrayList()
    private val subscriptionManager: SubscriptionManager by lazy {
        SubscriptionManager()
    }
    /**
     * Created on the first marker or map tap; context!! throws if the fragment is not attached
     * then.
     */
    private val pinController: PinController by lazy {
        PinController(context!!)
    }

    protected abstract fun drawLocations(map: GoogleMap)

    protected abstract fun createLocationViewType(): LocationViewType

    protected abstract fun shouldConsumeMarkerClick(): Boolean

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getMapAsync(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes pending marker lookups so results stop reaching mapClickEvent after the view is
        // gone.
        subscriptionManager.disposeAll()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        setupMap(googleMap)
    }

    /**
     * Sets up my-location first, then the view type, then subclass drawing; listeners are
     * installed separately by setupMapListeners.
     */
    protected fun setupMap(map: GoogleMap) {
        enableMyLocation(map)
        updateLocationView(map)
        drawLocations(map)
    }

    private fun showLocationSettingsMessage() {
        // Reuses a dialog already attached under the tag, and shows it only when it is not
        // visible, so repeated taps do not stack copies.
        var locationSettingsMessage: EnableLocationSettingsMessage? = childFragmentManager.findFragmentByTag("tag-location-settings-message") as? EnableLocationSettingsMessage
        if (locationSettingsMessage == null) {
            locationSettingsMessage = EnableLocationSettingsMessage.newInstance(context!!)
        }
        if (!locationSettingsMessage.isVisible) {
            locationSettingsMessage.show(childFragmentManager, "tag-location-settings-message")
        }
    }

    protected fun enableMyLocation(map: GoogleMap) {

        // Unless both location permissions are held, the map is left unchanged and nothing is
        // requested.
        if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            map.isMyLocationEnabled = true
            map.isIndoorEnabled = false
            map.uiSettings.isCompassEnabled = false
            // Replace the icon of the built-in my-location button
            view?.findViewById<ImageView>(0x2)?.setImageResource(R.drawable.current_location_button)
            map.setOnMyLocationButtonClickListener(object : GoogleMap.OnMyLocationButtonClickListener {
                override fun onMyLocationButtonClick(): Boolean {
                    val locationManager = context?.locationManager
                    // A null manager, as when context is null after detaching, counts as disabled.
                    val isEnabled = locationManager != null && locationManager.enabled
                    // Returning false lets the map run its default my-location behaviour; true
                    // consumes the click and shows the settings prompt instead.
                    return if (isEnabled) {
                        setLocationEnabled(true)
                        false
                    } else {
                        showLocationSettingsMessage()
                        true
                    }
                }
            })
        }
    }

    protected open fun setupMapListeners(map: GoogleMap) {
        map.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Restores the previous pin's normal icon before the tapped marker gets the active
                // one.
                if (pinController.hasOtherSelection(marker)) {
                    pinController.refreshSelectedPin()
                }
                pinController.selectMarker(marker)
                val data = marker.tag
                (data as? MarkerInfo)?.let {
                    onMarkerClicked(it)
                }
                // The map runs its default marker behaviour when this returns false, that is when
                // shouldConsumeMarkerClick() is false.
                return shouldConsumeMarkerClick()
            }
        })
        map.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                // Reverts the highlighted pin's icon, but PinController keeps it as
                // selectedMarker.
                pinController.refreshSelectedPin()
                mapClickEvent?.onMapClicked()
            }
        })

    }

    private fun onMarkerClicked(marker: MarkerInfo) {
        // Emits the first location whose locationId equals the marker's; with no view type or no
        // match it completes empty, and onLocationSelected is not called.
        subscriptionManager.addSubscription(Maybe.create<BenefitLocation<*>> { emitter ->
            locationViewType?.locations?.let { locations ->
                for (item in locations) {
                    // A non-BenefitLocation item throws here; Maybe.create turns that into an
                    // error, which is only logged.
                    val location: BenefitLocation<*> = item as BenefitLocation<*>
                    if (location.locationId == marker.locationId) {
                        emitter.onSuccess(location)
                        break
                    }
                }
            }
            // After onSuccess this call has no effect, because a Maybe terminates only once.
            emitter.onComplete()
        }
            .applyBackgroundMaybe()
            .subscribe({ t: BenefitLocation<*> -> mapClickEvent?.onLocationSelected(t) }, { t: Throwable? -> Timber.w(t) }))
    }

    /**
     * A new view type of the same class is discarded, and the existing one receives a copy of
     * benefitLocations; a different class replaces it. For example, two calls that both yield the
     * same class keep the first instance.
     */
    protected open fun updateLocationView(map: GoogleMap) {
        val newLocationViewMode = createLocationViewType()
        if (locationViewType == null) {
            locationViewType = newLocationViewMode
        } else if (locationViewType!!::class == newLocationViewMode::class) {
            locationViewType?.addLocations(ArrayList(benefitLocations))
        } else {
            locationViewType = newLocationViewMode
        }
        locationViewType?.showOnMap(map)
    }
}
