/*
 * Shows an optional header and a horizontally scrolling row of provider cards, with the caller's
 * content underneath. Every card's look and events come from the same ProviderListItemContent,
 * which is built from the favourite ids, the user type and onEvent.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.feed.ProviderListItemContent
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent

/**
 * A titled row of providers; [onRetry] opens the whole list. Favourites show as such.
 */
@Composable
internal fun ProviderList(
    title: String,
    providers: List<ProviderModel>,
    favoriteIds: Set<Long>,
    onEvent: (HomeScreenEvent) -> Unit,
    onRetry: () -> Unit,
    userType: LoggedUserType,
    showHeader: Boolean,
    trailingContent: @Composable () -> Unit,
) {
    val item = ProviderListItemContent(favoriteIds, userType, true, onEvent)
    Column {
        // With showHeader false, both the title and the see-all button are left out, so onRetry
        // cannot then be reached from here.
        if (showHeader) {
            Text(title, Modifier.padding(horizontal = Dimens.spacing), style = MaterialTheme.typography.h6)
            TextButton(onClick = onRetry, modifier = Modifier.padding(horizontal = Dimens.spacing)) { Text(stringResource(R.string.home_see_all)) }
        }
        // The edge padding matches the header's horizontal spacing, and the cards sit 8 dp apart.
        LazyRow(contentPadding = PaddingValues(horizontal = Dimens.spacing), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each provider is drawn by the one item content, which is called with 240.dp.
            items(providers) { provider -> item(provider, 240.dp) }
        }
        trailingContent()
    }
}
