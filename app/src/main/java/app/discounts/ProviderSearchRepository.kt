/*
 * Loads provider locations for the map, and the bounds of geo paths, from the location api.
 * searchProviders first requires a successful, non-null category list from the local store. Only
 * then does it build query params, turn the viewport into a corner string and map each raw
 * location to a MapLocation, discarding incomplete ones. getBounds hands the repository itself to
 * LocationBoundsLoader, which reads its api field.
 */
package app.discounts

import app.api.LocationApi
import app.feedback.MapStateProvider
import app.logging.ErrorReporter
import app.results.ResultErrorHandler
import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Category
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.map.domain.model.MapLocation
import queries.ProvidersQueryFactory
import suspension.runInViewModelScopeAsync

class ProviderSearchRepository(
    val api: LocationApi,
    val localStore: DiscountSearchRepository,
) : MapStateProvider {
    /** The bounds of the places in [geoPaths]. */
    suspend fun getBounds(geoPaths: String): Result<LatLngBounds?> =
        runInViewModelScopeAsync { LocationBoundsLoader(this, geoPaths).load() }

    override suspend fun searchProviders(
        pagination: PaginationParams,
        searchParams: ProviderSearchParams,
        benefits: List<Long>?,
        viewport: LatLngBounds?,
    ): Result<List<MapLocation>> {
        // The categories fetch acts as a gate: if it fails or carries no list, its own Result is
        // passed to ResultErrorHandler and returned in place of the search result.
        val result = runInViewModelScopeAsync { localStore.fetchCategories() }
        return if ((result as? Result.Success)?.data as List<*>? != null) {
            runInViewModelScopeAsync {
                val params = ProvidersQueryFactory.create(
                    pagination,
                    searchParams,
                    benefits,
                )

                // A viewport whose corners coincide has no area, so it is reported and the search
                // yields an empty list without calling the api.
                if (viewport != null && viewport.southwest == viewport.northeast) {
                    ErrorReporter.report(
                        IllegalStateException("Invalid bounding box: $viewport"),
                    )
                    return@runInViewModelScopeAsync emptyList<MapLocation>()
                }

                // north-west and south-east corners as "lat,lng:lat,lng"
                val coordinatesStr = if (viewport != null) {
                    // Pairing the top-right latitude with the bottom-left longitude gives the
                    // north-west corner; e.g. ne (50.1, 14.5) and sw (50.0, 14.3) give
                    // "50.1,14.3:50.0,14.5".
                    val topRight = viewport.northeast
                    val bottomLeft = viewport.southwest
                    "${topRight.latitude},${bottomLeft.longitude}:${bottomLeft.latitude},${topRight.longitude}"
                } else {
                    null
                }
                val mapLocations = api.fetchLocations(
                    coordinates = coordinatesStr,
                    geoPaths = params.geoPaths,
                    limit = params.limit,
                    offset = params.offset,
                    text = params.text,
                    categories = params.categories,
                    cardTypes = params.cardTypes,
                    onlineOffer = params.onlineOffer,
                    providerIds = params.providerIds,
                    limitedOffer = params.limitedOffer,
                    sortKey = params.sortKey,
                    location = params.location,
                    flat = true,
                ).items!!

                // Each location needs an id, name, coordinates, first address line, provider id
                // and name, and at least one benefit; otherwise it is skipped.
                mapLocations.mapNotNull {
                    if (it.locationId == null || it.name == null || it.latitude == null ||
                        it.longitude == null || it.address1 == null
                    ) {
                        return@mapNotNull null
                    }
                    if (it.provider?.id == null || it.provider.name == null) {
                        return@mapNotNull null
                    }
                    if (it.benefits.isNullOrEmpty()) {
                        return@mapNotNull null
                    }
                    // The address joins both lines with a comma, e.g. "Main 1, Prague", or is just
                    // address1 when address2 is null.
                    val address = StringBuilder().apply {
                        append(it.address1)
                        it.address2?.let { append(", $it") }
                    }.toString()
                    // Only non-null benefit summaries are kept and joined with " | "; a location
                    // whose benefits all lack a summary is skipped.
                    val benefitText = it.benefits.mapNotNull { it.benefitSummary }
                        .ifEmpty { return@mapNotNull null }
                        .joinToString(" | ")
                    val firstBenefit = it.benefits.getOrNull(0) ?: return@mapNotNull null
                    // The category comes from the first benefit's primary category, preferring its
                    // parent category id over its own id; with neither id the location is skipped.
                    val categoryId = firstBenefit.primaryCategory?.parentCategoryId
                        ?: firstBenefit.primaryCategory?.categoryId
                        ?: return@mapNotNull null
                    MapLocation(
                        id = it.locationId,
                        name = it.name,
                        latitude = it.latitude.toDouble(),
                        longitude = it.longitude.toDouble(),
                        address = address,
                        category = Category.fromLong(categoryId),
                        providerId = it.provider.id,
                        providerName = it.provider.name,
                        description = benefitText,
                        providerLogo = it.provider.logo,
                    )
                }
            }
        } else {
            null
        } ?: result.also { ResultErrorHandler.handle(it) } as Result<List<MapLocation>>
    }
}
