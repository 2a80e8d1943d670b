/*
 * Country list view that can also show a found country by name.
 */
package com.cyralin.app.vista

interface OnBoardCountriesListVista : CountriesListVista {
    fun showCountryFound(name: String)
}
