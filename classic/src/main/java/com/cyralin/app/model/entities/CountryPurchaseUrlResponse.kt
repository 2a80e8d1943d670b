/*
 * Per-country purchase websites plus a default website; defaultWebsite can be reassigned.
 */
package com.cyralin.app.model.entities

data class CountryPurchaseUrlResponse(
    var defaultWebsite: String,
    val items: List<CountryPurchaseUrl>
)
