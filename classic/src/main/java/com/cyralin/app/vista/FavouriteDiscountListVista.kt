/*
 * A discount list for favourites, with added empty, not-found and page-change calls.
 */
package com.cyralin.app.vista

interface FavouriteDiscountListVista : DiscountListVista {
    fun showFavoritesEmpty()
    fun showNotFound()
    fun onPageChanged(pageIndex: Int)
}
