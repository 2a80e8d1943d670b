/*
 * Tells offers made online apart from offers made in a store.
 */
package cz.mitalor.feature.discounts.domain.model

enum class OfferType {
    ONLINE,
    IN_STORE;
}
