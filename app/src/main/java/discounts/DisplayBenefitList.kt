/*
 * A Destination payload for a benefit list by category and geo path; categoryId and location may
 * be null.
 */
package discounts

data class DisplayBenefitList(
    val categoryId: Int?,
    val categoryName: String,
    val geoPath: String,
    val location: String?,
) : Destination()
