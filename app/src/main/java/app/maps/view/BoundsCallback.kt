/*
 * Holds no-op callbacks, two for lists and two for bounds, to use where nothing should happen.
 */
package app.maps.view

import com.google.android.gms.maps.model.LatLngBounds

internal object BoundsCallback {
    val LIST_RECEIVER = { _: List<*> -> Unit }
    val BOUNDS_RECEIVER = { _: LatLngBounds -> Unit }
    val SECOND_LIST_RECEIVER = { _: List<*> -> }
    val SECOND_BOUNDS_RECEIVER = { _: LatLngBounds -> }
}
