/*
 * Adapts Google Maps binder callbacks to app handlers: each instance wraps one target object and
 * an integer type, passes the matching interface descriptor to BinderStub, and dispatchTransaction
 * routes the incoming parcel to the branch for that type. The marker, info-window, camera-idle and
 * map-click branches unpack the parcel, call the target and write a success reply. The map-ready
 * branch (type 1) does much more: it styles the map, sets UI flags, registers new stubs of this
 * class for map clicks and camera idle, builds the cluster setup, publishes map and cluster state
 * on the loader, and starts a bounds updater.
 */
package app.maps

import app.R
import app.maps.view.InitialMapLoader
import app.maps.view.CameraIdleListener
import app.maps.view.ClusterItemClickHandler
import app.maps.view.ClusterClickHandler
import app.maps.view.MapBoundsUpdater
import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.clusterview.ClusterRendererBase
import app.map.clusters.ClusterMarkerRenderer
import app.clustering.ClusterOptions
import app.coroutines.CoroutineLauncher
import app.location.CallbackAdapter
import app.mapsdelegate.GoogleMapDelegateProxy
import app.mapsdelegate.UiSettingsDelegate
import app.mapsinternal.BinderStub
import app.mapsinternal.MarkerDelegateStub
import app.mapsinternal.ParcelHelper
import timber.log.Timber

class MapCallbackStub: BinderStub {

    /**
     * Cast in dispatchTransaction to the class that matches type, so a target of any other class
     * makes that cast throw ClassCastException.
     */
    val target: Any
    val type: Int

    constructor(initialMapLoader: InitialMapLoader): super("com.google.android.gms.maps.internal.IOnMapReadyCallback") {
        target = initialMapLoader
        type = 1
    }

    /**
     * Types 2 and 3 select the info-window descriptors; any other value, such as 0, selects the
     * marker-click descriptor, which dispatch branch 0 serves.
     */
    constructor(listener: x_2, type: Int): super(
        when (type) {
            2 -> "com.google.android.gms.maps.internal.IOnInfoWindowClickListener"
            3 -> "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener"
            else -> "com.google.android.gms.maps.internal.IOnMarkerClickListener"
        }
    ) {
        target = listener
        this.type = type
    }

    constructor(listener: CameraIdleListener): super("com.google.android.gms.maps.internal.IOnCameraIdleListener") {
        target = listener
        type = 4
    }

    constructor(listener: CallbackAdapter): super("com.google.android.gms.maps.internal.IOnMapClickListener") {
        target = listener
        type = 5
    }

    override fun dispatchTransaction(
        code: Int,
        data: Parcel?,
        reply: Parcel?,
        flags: Int
    ): Boolean {
        // Every branch handles only transaction code 1 and returns false for any other code
        // without reading data or writing reply; data and reply are asserted non-null, so a null
        // parcel throws.
        return when (type) {
            0 -> {
                if (code != 1) return false

                val markerDelegate = MarkerDelegateStub.asInterface(data!!.readStrongBinder())
                ParcelHelper.enforceNoDataAvail(data)

                val marker = Marker(markerDelegate)
                val result = (target as MarkerClickHandler).onMarkerClick(marker)
                reply!!.writeNoException()
                // The boolean result is sent back as an int after the no-exception header, 1 for
                // true and 0 for false.
                reply.writeInt(if (result) 1 else 0)
                true
            }

            1 -> {
                if (code != 1) return false

                val binder = data!!.readStrongBinder()
                // A null binder yields a null proxy; a binder whose local interface is already a
                // GoogleMapDelegateProxy is reused as is, and any other binder is wrapped in a new
                // proxy.
                val delegateProxy = if (binder == null) {
                    null
                } else {
                    val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                    if (localInterface is GoogleMapDelegateProxy) {
                        localInterface
                    } else {
                        GoogleMapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4)
                    }
                }
                ParcelHelper.enforceNoDataAvail(data)

                val mapWrapper = MapDelegateWrapper(delegateProxy)
                val initialMapLoader = target as InitialMapLoader
                val context = initialMapLoader.context

                val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.map_style
                )
                val mapDelegate = mapWrapper.delegate

                // Apply the map style
                try {
                    // In this and each following delegate call, a RemoteException is rethrown
                    // unchecked as RuntimeRemoteException, so a binder failure aborts the rest of
                    // the map-ready setup.
                    val request = mapDelegate.D()
                    ParcelHelper.writeParcelable(request, mapStyleOptions)
                    val response = mapDelegate.d(request, 91)
                    // The int in the response is read and discarded before the parcel is recycled.
                    response.readInt()
                    response.recycle()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                // Update the UI settings
                val gestureSettings = mapWrapper.uiSettings()
                val gesturesLocked = initialMapLoader.gesturesLocked
                try {
                    val settingsDelegate = gestureSettings.delegate as UiSettingsDelegate
                    val request = settingsDelegate.D()
                    // Worked values: gesturesLocked true writes 0, false writes 1.
                    request.writeInt(if (gesturesLocked) 0 else 1)
                    settingsDelegate.G(request, 8)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                val buttonSettings = mapWrapper.uiSettings()
                try {
                    val settingsDelegate = buttonSettings.delegate as UiSettingsDelegate
                    val request = settingsDelegate.D()
                    // This setting always receives 0, independent of any loader field.
                    request.writeInt(0)
                    settingsDelegate.G(request, 3)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                // Register the map click listener
                val onMapClick = initialMapLoader.onMapClick
                // Map clicks are routed by wrapping onMapClick in a CallbackAdapter and a new stub
                // of this class (type 5), so they come back through the else branch below.
                val mapClickAdapter = CallbackAdapter(1, onMapClick)
                try {
                    val stub = MapCallbackStub(mapClickAdapter)
                    val request = mapDelegate.D()
                    ParcelHelper.writeStrongInterface(request, stub)
                    mapDelegate.G(request, 28)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                // Set the map
                Timber.d("MyGoogleMap: Setting map")
                // mapState is published before the cluster setup, so observers see the map while
                // clustering is still being built; clusterState is published only later.
                initialMapLoader.mapState.value = mapWrapper

                // Setup cluster manager
                val clusterOptions = ClusterOptions(context, mapWrapper)
                // context is asserted non-null here and throws if the loader has none.
                val markerRenderer: ClusterRendererBase = ClusterMarkerRenderer(context!!, mapWrapper, clusterOptions)

                // Replace the cluster renderer, detaching the old one's listeners
                val previousRenderer = clusterOptions.renderer as ClusterRendererBase
                previousRenderer.clusterClickListener = null
                previousRenderer.clusterItemClickListener = null
                clusterOptions.clusterMarkers.clear()
                clusterOptions.markers.clear()
                // The old manager is read through clusterOptions.renderer, which still refers to
                // the previous renderer until the assignment a few steps below, so this must stay
                // ahead of that replacement.
                val previousManager = (clusterOptions.renderer as ClusterRendererBase).clusterManager
                val markerCollection = previousManager.markers
                markerCollection.markerClickListener = null
                markerCollection.infoWindowClickListener = null
                markerCollection.infoWindowLongClickListener = null
                val clusterMarkerCollection = previousManager.clusterMarkers
                clusterMarkerCollection.markerClickListener = null
                clusterMarkerCollection.infoWindowClickListener = null
                clusterMarkerCollection.infoWindowLongClickListener = null
                clusterOptions.renderer = markerRenderer
                // The new renderer is attached with onAdd and given the listeners currently stored
                // on clusterOptions, and only then is cluster() called.
                markerRenderer.onAdd()
                (clusterOptions.renderer as ClusterRendererBase).clusterClickListener = clusterOptions.clusterClickListener
                (clusterOptions.renderer as ClusterRendererBase).clusterItemClickListener = clusterOptions.clusterItemClickListener
                clusterOptions.cluster()

                // Update the cluster on camera change
                val onCameraIdle = initialMapLoader.onCameraIdle
                // The idle listener gets clusterOptions, the loader's onCameraIdle and the map,
                // and is registered through a type-4 stub so camera idle events reach branch 4.
                val idleListener = CameraIdleListener(clusterOptions, onCameraIdle, mapWrapper)
                try {
                    val stub = MapCallbackStub(idleListener)
                    val request = mapDelegate.D()
                    ParcelHelper.writeStrongInterface(request, stub)
                    mapDelegate.G(request, 99)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                // New click handlers are stored on both clusterOptions and the current renderer so
                // the two stay in sync; they replace the listeners copied onto the renderer just
                // before cluster() ran.
                val itemClickHandler = ClusterItemClickHandler(onMapClick, gesturesLocked)
                clusterOptions.clusterItemClickListener = itemClickHandler
                val renderer = clusterOptions.renderer as ClusterRendererBase
                renderer.clusterItemClickListener = itemClickHandler
                val padding = initialMapLoader.padding
                val clusterClickHandler = ClusterClickHandler(gesturesLocked, mapWrapper, onMapClick, padding)
                clusterOptions.clusterClickListener = clusterClickHandler
                renderer.clusterClickListener = clusterClickHandler

                initialMapLoader.clusterState.value = clusterOptions

                val pins = initialMapLoader.pins
                val pinState = initialMapLoader.pinState
                // The bounds updater receives the map, pins, padding and pinState, and is handed
                // to CoroutineLauncher together with the loader's scope.
                val updater = MapBoundsUpdater(mapWrapper, pins, padding, pinState, null)
                CoroutineLauncher.launch(
                    initialMapLoader.scope,
                    null,
                    null,
                    updater,
                    3
                )

                // Unlike the marker-click branch, the map-ready reply carries only the
                // no-exception header.
                reply!!.writeNoException()

                true
            }

            2 -> {
                if (code != 1) return false
                val markerDelegate = MarkerDelegateStub.asInterface(data!!.readStrongBinder())
                ParcelHelper.enforceNoDataAvail(data)

                val marker = Marker(markerDelegate)
                (target as InfoWindowClickHandler).onInfoWindowClick(marker)

                reply!!.writeNoException()
                true
            }

            3 -> {
                if (code != 1) return false
                val markerDelegate = MarkerDelegateStub.asInterface(data!!.readStrongBinder())
                ParcelHelper.enforceNoDataAvail(data)

                val marker = Marker(markerDelegate)
                (target as InfoWindowLongClickHandler).onInfoWindowLongClick(marker)

                reply!!.writeNoException()
                true
            }

            4 -> {
                if (code != 1) return false

                (target as CameraIdleHandler).onCameraIdle()
                reply!!.writeNoException()
                true
            }

            else -> {
                if (code != 1) return false
                ParcelHelper.createFromParcel(data!!, LatLng.CREATOR)
                ParcelHelper.enforceNoDataAvail(data)

                (target as CallbackAdapter).callback.invoke(null)

                reply!!.writeNoException()
                true
            }
        }
    }
}
