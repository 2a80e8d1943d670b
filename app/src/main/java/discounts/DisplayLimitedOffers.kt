/*
 * A Destination payload for limited offers, with a non-null geo path and location.
 */
package discounts

data class DisplayLimitedOffers(
    val geoPath: String,
    val location: String,
) : Destination()
