package app.feedback

import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.map.domain.model.MapLocation

/** The providers' places on the map that match a search, inside [viewport] when one is given. */
interface MapStateProvider {
    suspend fun searchProviders(
        pagination: PaginationParams,
        searchParams: ProviderSearchParams,
        benefits: List<Long>?,
        viewport: LatLngBounds?,
    ): Result<List<MapLocation>>
}
