/*
 * Country list view that can also mark a chosen country.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Country

interface CouponCountriesListVista : CountriesListVista {
    fun selectCountry(country: Country)
}
