/*
 * Binds a provider to the event callback as a no-argument click handler that asks to open that
 * provider's detail.
 */
package app.home.feed

import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent

internal class OpenProviderDetailAction(
    val onEvent: (HomeScreenEvent) -> Unit,
    val provider: ProviderModel
) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.OpenProviderDetail(provider))
}
