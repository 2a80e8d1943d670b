/*
 * Describes a named location with latitude, longitude and a list of address strings.
 */
package cz.mitalor.feature.discounts.domain.model

data class LocationModel(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val addresses: List<String>,
)
