/*
 * Draws one provider entry for a list. Given a provider and a width, it draws the provider item at
 * that width and marks it favorite using the stored id set. Clicking the item sends an open-detail
 * event, and the favorite control sends a toggle event.
 */
package app.home.feed

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent
import providers.ProviderItem

internal class ProviderListItemContent(
    val favoriteIds: Set<Long>,
    val userType: LoggedUserType,
    val enabled: Boolean,
    val onEvent: (HomeScreenEvent) -> Unit
) : @Composable (ProviderModel, Dp) -> Unit {
    @Composable
    override fun invoke(p1: ProviderModel, p2: Dp) {
        val model = p1
        val itemWidth = p2
        // Favorite status is checked against the id set given at construction, so a provider whose
        // id is not in that set shows as not favorite.
        val isFavorite = favoriteIds.contains(model.id)
        val modifier = Modifier.width(itemWidth)
        ProviderItem(
            provider = model,
            isFavorite = isFavorite,
            modifier = modifier,
            onClick = OpenProviderDetailAction(onEvent, model),
            onToggleFavorite = ToggleFavoriteProviderAction(onEvent, model),
            userType = userType,
            isTestEnabled = enabled,
        )
    }
}
