/*
 * Pairs a latitude with a longitude, both as doubles.
 */
package cz.mitalor.feature.discounts.domain.model

data class Coordinates(
    val lat: Double,
    val lng: Double,
)
