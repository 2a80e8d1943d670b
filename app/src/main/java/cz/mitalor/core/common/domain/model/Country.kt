/*
 * Data class pairing a geo id with a name; equality compares both fields.
 */
package cz.mitalor.core.common.domain.model

data class Country(
    val countryGeoId: Long,
    val name: String,
)
