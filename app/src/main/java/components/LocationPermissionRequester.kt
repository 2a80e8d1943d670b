/*
 * Wraps a permission launcher in a small object that composables can hold and call, and each call
 * asks for fine and coarse location together.
 */
package components

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Asks the user for the location permissions. */
class LocationPermissionRequester(private val launch: () -> Unit) {
    fun request() = launch()
}

@Composable
fun rememberLocationPermissionRequester(): LocationPermissionRequester {
    // The result callback is empty, so nothing here reacts to the user's answer.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
    return remember(launcher) {
        LocationPermissionRequester {
            launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }
}
