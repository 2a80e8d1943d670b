/*
 * Three display choices for providers: all offers, limited offers, or favorites only.
 */
package cz.mitalor.feature.discounts.domain.model

enum class ProviderDisplayOption {
    ALL_OFFERS,
    LIMITED_OFFERS,
    FAVORITES
}
