/*
 * Holds one map point with its address, category and provider data, and exposes it to the Maps
 * clustering library as a cluster item whose position is built from latitude and longitude.
 */
package cz.mitalor.feature.map.domain.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import cz.mitalor.core.ui.domain.model.Category

data class MapLocation(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val category: Category,
    val providerId: Long,
    val providerName: String,
    val description: String? = null,
    val providerLogo: String? = null,
    val isSelected: Boolean = false,
) : ClusterItem {

    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Title, snippet and z-index all return null, so the item gives the clustering library only
     * its position.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }
}
