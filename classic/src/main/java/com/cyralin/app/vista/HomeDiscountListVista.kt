/*
 * Discount list view for home that shows search results and supplies non-null from and params
 * values.
 */
package com.cyralin.app.vista

import com.cyralin.app.analytics.events.From
import com.cyralin.app.model.entities.SearchQuery
import com.cyralin.app.util.KeySafeMap

interface HomeDiscountListVista : DiscountListVista {
    fun showSearchResults(query: SearchQuery?)
    val from: From
    val params: KeySafeMap<String>
}
