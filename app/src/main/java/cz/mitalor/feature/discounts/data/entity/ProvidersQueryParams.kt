package cz.mitalor.feature.discounts.data.entity

/**
 * Query parameters for getting providers list
 */
public data class ProvidersQueryParams(
  /**
   * Country code or path to specific geo structure
   */
  val geoPaths: String? = null,
  /**
   * Maximum number of provider details to send in response
   */
  val limit: Long? = null,
  /**
   * Skip first <offset> records in the results
   */
  val offset: Long? = null,
  /**
   * Seed for randomness
   */
  val seed: Long? = null,
  /**
   * Filter by text match
   */
  val text: String? = null,
  /**
   * Filter by category ids
   */
  val categories: List<Long>? = null,
  /**
   * Filter by card types
   */
  val cardTypes: List<String>? = null,
  /**
   * Filter if the provider has online offers
   */
  val onlineOffer: Boolean? = null,
  /**
   * Filter by provider ids
   */
  val providerIds: List<Long>? = null,
  /**
   * Filter if the provider has limited offers
   */
  val limitedOffer: Boolean? = null,
  /**
   * Sort results by supported column
   */
  val sortKey: String? = null,
  /**
   * Location used for geolocation search and sorting
   */
  val location: String? = null
)
