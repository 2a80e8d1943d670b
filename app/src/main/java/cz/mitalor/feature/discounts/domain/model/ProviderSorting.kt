/*
 * Lists the orderings a provider search can request; RECOMMENDED is the search default.
 */
package cz.mitalor.feature.discounts.domain.model

enum class ProviderSorting {
    RECOMMENDED,
    NEAREST,
    NEWEST,
    LAST_CHANCE,
    FEATURED
}
