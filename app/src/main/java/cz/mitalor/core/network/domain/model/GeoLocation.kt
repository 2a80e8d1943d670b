/*
 * toString gives "Brno, CZ" when city is set, otherwise just "CZ".
 */
package cz.mitalor.core.network.domain.model

data class GeoLocation(val geoPaths: String, val country: String, val city: String? = null) {
    override fun toString(): String = city?.let { "$city, $country" } ?: country
}
