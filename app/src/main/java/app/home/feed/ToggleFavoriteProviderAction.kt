/*
 * Binds a provider to the event callback as a handler that asks to toggle its favorite state,
 * sending only the provider's id.
 */
package app.home.feed

import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent

internal class ToggleFavoriteProviderAction(
    val onEvent: (HomeScreenEvent) -> Unit,
    val provider: ProviderModel
) : () -> Unit {
    override fun invoke() = onEvent(HomeScreenEvent.ToggleFavoriteProvider(provider.id))
}
