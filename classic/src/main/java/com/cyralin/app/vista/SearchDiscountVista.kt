/*
 * A discount search screen: categories, recent searches, suggestions, an empty result and filters.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Category
import com.cyralin.app.model.entities.SearchQuery

/**
 * Java implementers see plain List parameters.
 */
@JvmSuppressWildcards
interface SearchDiscountVista : IView {
    fun showCategories(categories: List<Category>)
    fun showRecentSearches(recentSearches: List<SearchQuery>)
    fun showSuggestions(suggestions: List<SearchQuery>)
    fun showEmptyResult()
    fun showFilters()
}
