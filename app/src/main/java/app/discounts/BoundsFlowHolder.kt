package app.discounts

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.MutableStateFlow

/** The part of the world that the discounts map shows, once it has been laid out. */
object BoundsFlowHolder {
    val instance = MutableStateFlow<LatLngBounds?>(null)
}
