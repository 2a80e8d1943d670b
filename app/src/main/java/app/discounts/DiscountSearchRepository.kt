/*
 * Loads and caches the discount category tree, fetches pages and counts of providers through
 * loader objects, and keeps two recent-search histories. The histories are for free-text queries
 * and for locations. Each history is stored as JSON in the "providers" shared preferences and
 * mirrored in a Compose state. JSON adapters and states are created lazily, and both history
 * writers run under one lock so their read-modify-write steps do not interleave.
 */
package app.discounts

import android.content.Context
import androidx.compose.runtime.MutableState
import api.GeoApi
import app.discounts.remote.AutoSuggestApi
import app.discounts.remote.ProvidersService
import app.country.CountrySource
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.core.ui.domain.model.Category
import cz.mitalor.feature.discounts.domain.model.CategoryModel
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.core.network.domain.model.Result
import suspension.CoroutineRunner
import com.squareup.moshi.JsonAdapter

public class DiscountSearchRepository(internal val categoriesApi: AutoSuggestApi, internal val providersApi: ProvidersService, internal val geoService: GeoApi, context: Context, internal val settings: CountrySource) {

    private val lock = Any()

    internal val prefs = context.getSharedPreferences("providers", Context.MODE_PRIVATE)

    /**
     * Built from ClientFactory.instance on first access, not at construction.
     */
    internal val jsonAdapterFactory = lazy(ClientFactory.instance)

    /**
     * Each of these four is produced by SearchPrefsSupplier on first access. Callers cast the
     * adapters to JsonAdapter and the states to MutableState, so the index passed for each field
     * must yield the matching type or the casts fail at runtime.
     */
    internal val fulltextJsonAdapter = lazy(SearchPrefsSupplier(this, 3))
    internal val locationJsonAdapter = lazy(SearchPrefsSupplier(this, 0))
    internal val fulltextSearchesState = lazy(SearchPrefsSupplier(this, 1))
    internal val locationSearchesState = lazy(SearchPrefsSupplier(this, 2))

    companion object {
        private const val KEY_FULLTEXT_SEARCHES = "fulltext_searches"
        private const val KEY_LOCATION_SEARCHES = "location_searches"
        private const val MAX_SEARCHES = 10
    }

    /**
     * Null until the first fetch completes and never cleared here, so later calls return the same
     * list without a network request.
     */
    private var categoryCache: ArrayList<CategoryModel>? = null

    suspend fun fetchCategories(): ArrayList<CategoryModel> {
        categoryCache?.let { return it }
        // The request asks for 200 categories in one call.
        val result = categoriesApi.getCategories(200, null)
        // Categories lacking an id, default name, localization list or parent id are dropped
        // rather than failing the whole list.
        val categories = result.categories!!.category!!.mapNotNull { c ->
            if (c.categoryId != null
                && c.defaultName != null
                && c.categoryL10ns?.l10ns != null
                && c.parentCategoryId != null
            ) {
                // Localizations missing a language code or name are skipped. For a repeated code
                // the later entry wins, so [("cs","A"),("cs","B")] gives cs to B.
                CategoryModel(
                    id = c.categoryId,
                    name = c.defaultName,
                    localizations = c.categoryL10ns.l10ns
                        .filter { l10ns -> l10ns.languageCode != null && l10ns.name != null }
                        .fold(HashMap()) { l10nsMap, l10ns -> l10nsMap[l10ns.languageCode!!] = l10ns.name!!; l10nsMap },
                    parentCategoryId = c.parentCategoryId,
                    coverImageUrl = c.coverImageUrl,
                    category = Category.fromLong(c.parentCategoryId)
                )
            } else null}
        categoryCache = ArrayList(categories)
        return categoryCache!!
    }

    /** One page of providers; [providerIds] narrows the search to those providers. */
    suspend fun loadProviders(pagination: PaginationParams, searchParams: ProviderSearchParams, providerIds: List<Long>?, minImageWidth: Int): Result<List<ProviderModel>> =
        CoroutineRunner.runForResult { ProviderListLoader(this, pagination, searchParams, providerIds, minImageWidth).load() }

    /**
     * Mirrors loadProviders but returns only the total, without a minimum image width.
     */
    suspend fun countProviders(pagination: PaginationParams, searchParams: ProviderSearchParams, providerIds: List<Long>?): Result<Long> =
        CoroutineRunner.runForResult { ProviderCountLoader(pagination, searchParams, providerIds, this).load() }

    public fun addFulltextSearch(query: String) {
        // The lock keeps two concurrent adds from reading the same stored list and overwriting
        // each other's entry.
        synchronized(lock) {
            // Blank queries are ignored; others are trimmed before storing.
            if (query.isNotBlank()) {
                val preparedQuery = query.trim()
                val searches = prefs.getString(KEY_FULLTEXT_SEARCHES, null)
                    ?.let { (fulltextJsonAdapter.value as JsonAdapter<List<String>>).fromJson(it) } ?: emptyList()
                // Moves the query to the front and removes older case-insensitive duplicates, then
                // keeps the newest MAX_SEARCHES. For example, stored ["Pizza","sushi"] plus "
                // pizza " gives ["pizza","sushi"].
                val newSearches = (listOf(preparedQuery) +
                        searches.filter { item -> item.lowercase() != preparedQuery.lowercase() }).take(MAX_SEARCHES)
                (fulltextSearchesState.value as MutableState<List<String>>).value = newSearches
                // The state is updated first, so observers see the change immediately; apply()
                // writes to disk asynchronously.
                prefs.edit().putString(KEY_FULLTEXT_SEARCHES, (fulltextJsonAdapter.value as JsonAdapter<List<String>>).toJson(newSearches)).apply()
            }
        }
    }

    public fun addLocationSearch(geoLocation: GeoLocation) {
        synchronized(lock) {
            val searches = prefs.getString(KEY_LOCATION_SEARCHES, null)
                ?.let { (locationJsonAdapter.value as JsonAdapter<List<GeoLocation>>).fromJson(it) } ?: emptyList()
            // Unlike free-text searches, duplicates are found by GeoLocation equality, and there
            // is no blank check.
            val newSearches = (listOf(geoLocation) +
                    searches.filter { item -> item != geoLocation }).take(MAX_SEARCHES)
            (locationSearchesState.value as MutableState<List<GeoLocation>>).value = newSearches
            prefs.edit().putString(KEY_LOCATION_SEARCHES, (locationJsonAdapter.value as JsonAdapter<List<GeoLocation>>).toJson(newSearches)).apply()
        }
    }
}
