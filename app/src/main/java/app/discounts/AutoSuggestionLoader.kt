/*
 * Fetches query suggestions, keeping non-null texts; a missing suggestion list yields an empty
 * list.
 */
package app.discounts

class AutoSuggestionLoader internal constructor(
    private val repository: DiscountSearchRepository,
    private val text: String,
) {
    suspend fun load(): List<String> {
        return repository.categoriesApi.fetchSuggestions(text).suggestions?.mapNotNull { it.text }
            ?: emptyList()
    }
}
