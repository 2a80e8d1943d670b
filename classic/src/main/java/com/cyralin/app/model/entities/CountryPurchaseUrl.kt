/*
 * Holds a country's geo id, its name and its purchase website.
 */
package com.cyralin.app.model.entities

class CountryPurchaseUrl(
    val countryGeoId: Long,
    val countryName: String,
    val website: String
)
