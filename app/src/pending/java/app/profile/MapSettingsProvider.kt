/*
 * Chooses a map settings lambda by map type: it yields the raw camera-move flag, a
 * GoogleMapOptions with compass, toolbar and zoom controls disabled, or ListFactory.create applied
 * to the flag.
 */
package app.profile

import com.google.android.gms.maps.GoogleMapOptions

internal fun mapsSettingsProvider(settingsType: MapsType, enableCameraMove: Boolean): () -> Any =
    when (settingsType) {
        MapsType.API -> {
            { enableCameraMove }
        }
        MapsType.SECONDARY -> {
            {
                // A new options object is built on each call of the lambda.
                GoogleMapOptions().apply {
                    compassEnabled(false)
                    mapToolbarEnabled(false)
                    zoomControlsEnabled(false)
                    if (enableCameraMove) {
                        maxZoomPreference(15f)
                    }
                }
            }
        }
        MapsType.PRIMARY -> {
            { enableCameraMove.let(ListFactory::create) }
        }
    }
