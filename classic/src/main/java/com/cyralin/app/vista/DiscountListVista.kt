/*
 * A paginated discount list that replaces, appends or clears items, with loading and error states.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Discount

/**
 * Applies to every List parameter here, so Java implementers see List<Discount>.
 */
@JvmSuppressWildcards
interface DiscountListVista : PaginatedVista {
    fun showDiscounts(discounts: List<Discount>)
    fun appendDiscounts(discounts: List<Discount>)
    fun clearList()
    fun setLoading(loading: Boolean)
    fun showNoInternetError()
    fun onError(error: Throwable)
    /**
     * This and onListEmptied do nothing by default.
     */
    fun onItemCountChanged(itemCount: Int) {}
    fun onListEmptied() {}
}
