/*
 * Lays out the providers screen: the top bar, a row of search actions, then either a map or a
 * paged list, depending on state.showMap. The list watches its own scroll position and asks for
 * the next page through onLoadMore. Favourite marks come from the id set passed in, and taps are
 * reported upward by provider id. The caller owns the state.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discounts.ui3.EmptyContent
import app.event.Event
import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.benefitsNames
import providers.ProvidersMap
import providers.ProvidersState

/**
 * The providers screen under its top bar: the actions on the search, then the providers as a list
 * that loads its next page at its end, or their places on a map.
 */
@Composable
fun ProvidersContent(
    state: ProvidersState,
    favoriteProviderIds: Set<Long>,
    topBar: @Composable () -> Unit,
    loggedUserType: LoggedUserType,
    isSearchExpanded: Boolean,
    listState: LazyListState,
    onSearchExpandChange: (Boolean) -> Unit,
    onMapClick: () -> Unit,
    onListClick: () -> Unit,
    onProviderClick: (Long) -> Unit,
    onFavoriteClick: (Long) -> Unit,
    onLoadMore: () -> Unit,
    onBackClick: () -> Unit,
    onRequestPermission: () -> Unit,
    onResetAll: () -> Unit,
    onLocationSelected: (GeoLocation) -> Unit,
    onBoundsChange: (LatLngBounds) -> Unit,
    onFilterClick: (Long) -> Unit,
    onMyLocationClick: () -> Unit,
    deepLink: Event<*>?,
) {
    Column(Modifier.fillMaxSize()) {
        topBar()
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // The filters button always passes 0L as the id.
            TextButton({ onFilterClick(0L) }) { Text(stringResource(R.string.discounts_filters)) }
            TextButton(onResetAll) { Text(stringResource(R.string.discounts_reset)) }
            // One tap first requests the location permission, then runs onMyLocationClick straight
            // away, in that order.
            TextButton({
                onRequestPermission()
                onMyLocationClick()
            }) { Text(stringResource(R.string.discounts_my_location)) }
        }
        if (state.showMap) {
            ProvidersMap(state, onBoundsChange, onProviderClick)
        } else {
            // ProvidersList gets onBackClick as its onSuggestClick, so the suggest button below
            // runs onBackClick.
            ProvidersList(state, favoriteProviderIds, loggedUserType, listState, onProviderClick, onFavoriteClick, onLoadMore, onBackClick)
        }
    }
}

/**
 * Draws the provider rows, loads the next page when the end comes into view, and shows an error or
 * empty message when there is nothing to show.
 */
@Composable
private fun ProvidersList(
    state: ProvidersState,
    favoriteProviderIds: Set<Long>,
    loggedUserType: LoggedUserType,
    listState: LazyListState,
    onProviderClick: (Long) -> Unit,
    onFavoriteClick: (Long) -> Unit,
    onLoadMore: () -> Unit,
    onSuggestClick: () -> Unit,
) {
    // the next page loads when the list's last item comes into view
    val atEnd by remember(listState) {
        // This is true when the last visible index equals the item count minus one. For example,
        // with 20 items and index 19 visible, 19 == 19. For an empty list, null never equals -1,
        // so it stays false.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 }
    }
    // The effect is also keyed on the list size. If a short page arrives while the end stays in
    // view, atEnd does not change, but the size change still asks for another page.
    LaunchedEffect(atEnd, state.providers.size) {
        // An empty list is handled below, and pagingEnd stops requests once the last page is in.
        if (atEnd && state.providers.isNotEmpty() && !state.pagingEnd) onLoadMore()
    }
    // While a load is running, an empty list skips this branch and shows an empty LazyColumn.
    if (state.providers.isEmpty() && !state.isLoading) {
        if (state.error) Text(stringResource(R.string.discounts_error), Modifier.padding(16.dp)) else EmptyContent.MESSAGE.Content()
        // where nothing is found, the user may suggest a discount
        if (!state.error) TextButton(onSuggestClick) { Text(stringResource(R.string.discounts_suggest_title)) }
        // Returning here leaves the list undrawn.
        return
    }
    LazyColumn(Modifier.fillMaxSize(), listState) {
        // Keying items by id keeps each row tied to its provider as pages append. LazyColumn
        // requires unique keys, so a duplicate id throws.
        items(state.providers, key = { it.id }) { provider ->
            ProviderRow(provider, provider.id in favoriteProviderIds, loggedUserType == LoggedUserType.USER, onProviderClick, onFavoriteClick)
            Divider()
        }
    }
}

/**
 * Draws one provider: its name, category and benefits, with a favourite toggle that only the
 * caller enables.
 */
@Composable
private fun ProviderRow(
    provider: ProviderModel,
    favourite: Boolean,
    canFavourite: Boolean,
    onProviderClick: (Long) -> Unit,
    onFavoriteClick: (Long) -> Unit,
) {
    // Clickable comes before the padding, so the whole row, padding included, takes the tap.
    Row(Modifier.fillMaxWidth().clickable { onProviderClick(provider.id) }.padding(16.dp, 8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(provider.name, style = MaterialTheme.typography.subtitle1)
            Text(provider.category.name, style = MaterialTheme.typography.caption)
            Text(provider.benefitsNames, style = MaterialTheme.typography.body2)
        }
        // The caller passes canFavourite as true only for a LoggedUserType.USER, so other users
        // see no toggle.
        if (canFavourite) {
            // The toggle ignores the new checked value and reports only the id. The new mark shows
            // after the caller updates the favourite set.
            IconToggleButton(favourite, { onFavoriteClick(provider.id) }) {
                Icon(
                    if (favourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    stringResource(if (favourite) R.string.discounts_favourite else R.string.discounts_not_favourite),
                )
            }
        }
    }
}
