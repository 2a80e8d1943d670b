// Play services' location client factory under the name that security/RepositoryFactory uses.
package platform

import android.content.Context
import com.google.android.gms.location.LocationServices

object PlatformServices {
    fun create(context: Context) = LocationServices.getFusedLocationProviderClient(context)
}
