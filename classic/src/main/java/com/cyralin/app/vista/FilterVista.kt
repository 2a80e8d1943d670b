/*
 * Filter screen callbacks: a loading flag and the categories to list.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Category

@JvmSuppressWildcards
interface FilterVista : IView {
    fun setLoading(isLoading: Boolean)
    fun showCategories(categories: List<Category>)
}
