/*
 * Produces one of four preference-related objects chosen by kind, returned as Any so callers must
 * cast the result.
 */
package app.discounts

import androidx.compose.runtime.mutableStateOf
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import cz.mitalor.core.network.domain.model.GeoLocation

/**
 * Builds, selected by [kind], the json adapters of the stored searches and the search histories
 * read from the preferences of [DiscountSearchRepository].
 */
class SearchPrefsSupplier internal constructor(
    private val store: DiscountSearchRepository,
    private val kind: Int,
) : () -> Any {
    /**
     * The suppression covers the casts of the stored adapters to typed JsonAdapters.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 builds a Moshi adapter for GeoLocation lists; any kind outside 0 to 2 builds
            // one for string lists.
            0 -> store.jsonAdapterFactory.value.adapter<List<GeoLocation>>(
                Types.newParameterizedType(List::class.java, GeoLocation::class.java),
            )
            // Kinds 1 and 2 wrap the stored history in Compose state; a missing preference or a
            // null parse result gives an empty list.
            1 -> mutableStateOf(
                store.prefs.getString("fulltext_searches", null)
                    ?.let { (store.fulltextJsonAdapter.value as JsonAdapter<List<String>>).fromJson(it) }
                    ?: emptyList(),
            )
            2 -> mutableStateOf(
                store.prefs.getString("location_searches", null)
                    ?.let { (store.locationJsonAdapter.value as JsonAdapter<List<GeoLocation>>).fromJson(it) }
                    ?: emptyList(),
            )
            else -> store.jsonAdapterFactory.value.adapter<List<String>>(
                Types.newParameterizedType(List::class.java, String::class.java),
            )
        }
    }
}
