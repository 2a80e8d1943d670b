/*
 * View contract for a country list, with empty, loading, error and retry states.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Country

interface CountriesListVista : IView {
    fun showEmptyList()
    fun showCountries(countries: List<Country>)
    fun setLoadingVisible(visible: Boolean)
    fun showListError()
    fun showRetryButton()
}
