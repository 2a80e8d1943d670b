package app.discounts

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import cz.mitalor.feature.discounts.domain.model.Coordinates
import kotlinx.coroutines.tasks.await

/**
 * Provides the last known coordinates of the device, or null when the location permissions
 * are not granted or the location cannot be obtained.
 */
class LastLocationProvider internal constructor(
    val context: Context,
    val locationClient: FusedLocationProviderClient,
) {
    suspend fun getCurrentCoordinates(): Coordinates? {
        // Either fine or coarse permission must be granted. If both are missing, null is returned
        // without touching the location client.
        if (ContextCompat.checkSelfPermission(
                context,
                ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        // A failed last-location task and a null last location both yield null instead of
        // throwing.
        return runCatching {
            locationClient.lastLocation.await()
        }.getOrNull()?.let { Coordinates(lat = it.latitude, lng = it.longitude) }
    }
}
