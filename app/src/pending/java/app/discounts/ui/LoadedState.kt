/*
 * A ProviderState that carries a loaded ProviderModel, which DiscountsContent shows as overview
 * and detail.
 */
package app.discounts.ui

import cz.mitalor.feature.discounts.domain.model.ProviderModel

data class LoadedState(
    val providerModel: ProviderModel
) : ProviderState() {
    override fun toString(): String = "Loaded(providerModel=$providerModel)"
}
