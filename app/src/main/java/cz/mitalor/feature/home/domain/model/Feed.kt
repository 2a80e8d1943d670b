/*
 * Holds the home feed's news and four provider lists; every list defaults to empty, so a Feed can
 * be built from any subset.
 */
package cz.mitalor.feature.home.domain.model

import cz.mitalor.feature.discounts.domain.model.ProviderModel

data class Feed(
    val news: List<News> = emptyList(),
    val limitedOffers: List<ProviderModel> = emptyList(),
    val newDiscounts: List<ProviderModel> = emptyList(),
    val featuredProviders: List<ProviderModel> = emptyList(),
    val favoriteProviders: List<ProviderModel> = emptyList(),
)
