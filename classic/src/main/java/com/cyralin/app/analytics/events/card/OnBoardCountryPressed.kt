/*
 * Reuses CountryPressed for a country choice, changing only its category to Virtual ID Card.
 */
package com.cyralin.app.analytics.events.card

import com.cyralin.app.analytics.events.CountryPressed

data class OnBoardCountryPressed(private val countryName: String)
    : CountryPressed(countryName) {
    override val category: String = "Virtual ID Card"
}
