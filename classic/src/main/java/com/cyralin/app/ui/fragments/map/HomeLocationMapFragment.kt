/*
 * Map fragment that reports every camera-idle visible region as a Box, and offers the stream
 * debounced for the parent to load locations. On first readiness with no locations, it centres on
 * the filter city or asks for the user's position behind a fine-location permission check, and the
 * result then arrives in onSuccess. Each camera move hands the map back to the base onMapReady.
 * showBenefitLocations replaces the location list, running full setup the first time and only a
 * refresh afterwards. Location updates follow onStart and onStop.
 */
package com.cyralin.app.ui.fragments.map

import android.Manifest
import android.location.Location
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnSuccessListener
import com.cyralin.app.ISICApplication
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.fragments.map.entities.Box
import com.cyralin.app.ui.fragments.map.type.EmptyLocation
import com.cyralin.app.ui.fragments.map.type.LocationViewType
import com.cyralin.app.ui.fragments.map.type.MultipleLocations
import com.cyralin.app.util.OnFetchLocationSuccessListener
import com.cyralin.app.util.UserLocationComponent
import com.cyralin.app.util.around
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.jool.isic.R
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber

/**
 * Radius of the bounds built around the user's position in onSuccess, 50 km.
 */
private const val DEFAULT_RADIUS_METERS =  50000.0

@RuntimePermissions
class HomeLocationMapFragment : MapFragment(), OnSuccessListener<Location>, OnFetchLocationSuccessListener {
    /**
     * Null until onMapReady; showBenefitLocations ignores calls made before then.
     */
    private var map: GoogleMap? = null
    /**
     * A PublishSubject replays nothing, so subscribers see only the boxes sent after they
     * subscribe.
     */
    private val boxChanged = PublishSubject.create<Box>()

    @Inject lateinit var preferences: GeneralPreferenceHelper
    @Inject lateinit var userLocationComponent: UserLocationComponent

    /**
     * The zoom is 7 when the filters have neither a blank-free city name nor a user location, and
     * 12 otherwise.
     */
    private val zoomLevel: Float
        get() {
            val filters = preferences.currentFilters
            return if (filters.cityName.isNullOrBlank() && filters.userLocation == null) 7f else 12f
        }

    /**
     * Does nothing while map is null; after moving, it runs the base onMapReady so the base setup
     * follows each move.
     */
    private fun moveCamera(cameraUpdate: CameraUpdate, animated: Boolean) {
        map?.let {
            if (animated) {
                it.animateCamera(cameraUpdate)
            } else {
                it.moveCamera(cameraUpdate)
            }
            super.onMapReady(it)
        }
    }

    private fun moveToLocation(latLng: LatLng, animate: Boolean) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        moveCamera(cameraUpdate, animate)
        Timber.e("Move map to %f,%f", latLng.latitude, latLng.longitude)
    }

    private fun moveToBounds(latLngBounds: LatLngBounds, animate: Boolean) {
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
        moveCamera(cameraUpdate, animate)
    }

    /**
     * A null fix leaves the camera as it is and only runs the base setup. The move is animated
     * only when isLocationEnabled is true.
     */
    override fun onSuccess(location: Location?) {
        if (location != null) {
            moveToBounds(around(LatLng(location.latitude, location.longitude), DEFAULT_RADIUS_METERS), isLocationEnabled)
        } else {
            map?.let { super.onMapReady(it) }
        }
    }

    override fun createLocationViewType(): LocationViewType {
        return if (benefitLocations.isNotEmpty())
            MultipleLocations(context!!, benefitLocations)
        else
            EmptyLocation()
    }

    /**
     * Every read builds a new debounced chain, so a burst of idle events within 500 ms yields only
     * the last box.
     */
    val debouncedBoxes: Observable<Box>
        get() = boxChanged.debounce(500, TimeUnit.MILLISECONDS)

    /**
     * Draws nothing itself; it only installs the listeners, so boxes start flowing.
     */
    override fun drawLocations(map: GoogleMap) {
        setupMapListeners(map)
    }

    override fun setupMapListeners(map: GoogleMap) {
        super.setupMapListeners(map)
        // Fires after user pans and after programmatic moves alike, each giving a new Box.
        map.setOnCameraIdleListener {
            val latLngBounds = map.projection.visibleRegion
            val box = Box(latLngBounds)
            boxChanged.onNext(box)
        }
    }

    override fun updateLocationView(map: GoogleMap) {
        map.setContentDescription(getString(R.string.label_map_description))
        super.updateLocationView(map)
    }

    /**
     * Sets the minimum zoom to 7, the same as the wider zoomLevel. The base onMapReady runs
     * directly only when locations already exist; otherwise it comes later, through moveCamera or
     * onSuccess.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map!!.setMinZoomPreference(7.0f)
        if (benefitLocations.isEmpty()) {
            val currentFilters = preferences.currentFilters
            if (currentFilters.hasCenterPoint()) {
                moveToLocation(LatLng(currentFilters.cityLatitude, currentFilters.cityLongitude), false)
            } else {
                // The PermissionsDispatcher check, which runs refreshLocation once fine location
                // is granted or shows the rationale.
                refreshLocationWithPermissionCheck()
            }
            return
        }
        super.onMapReady(googleMap)
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun refreshLocation() {
        userLocationComponent.fetchLocation()
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    fun handleLocationPermission(request: PermissionRequest) {
        userLocationComponent.onPermissionRequest(request)
    }

    /**
     * Emptiness is read before the list is replaced, so the first batch after an empty list gets a
     * full setupMap and later batches only a view update. The copy keeps later caller changes out.
     */
    fun <T: BenefitLocation<*>> showBenefitLocations(benefitLocations: List<T>) {
        if (map == null) {
            Timber.w("Map is not ready")
            return
        }
        val isEmpty = this.benefitLocations.isEmpty()
        this.benefitLocations = ArrayList(benefitLocations)
        map?.let {
            if (isEmpty) setupMap(it) else updateLocationView(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { ISICApplication.getComponent(it).injectHomeLocationMapFragment(this) }
        // Must follow injection, because it uses the injected preferences and component.
        userLocationComponent.init(preferences, childFragmentManager, this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument overload routes the grant result to the permission-annotated methods.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so location updates run only while the fragment is started.
        userLocationComponent.resumeLocationRequest()
    }

    override fun onStop() {
        super.onStop()
        userLocationComponent.stopLocationUpdates()
    }

    override fun shouldConsumeMarkerClick(): Boolean {
        return false
    }
}
