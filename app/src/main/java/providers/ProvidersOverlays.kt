package providers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.discounts.providers.ApplyFiltersAction
import app.discounts.providers.FilterScreen
import app.discounts.providers.ProviderSearchViewModel
import app.search.SearchViewModel
import cz.mitalor.core.network.domain.model.GeoLocation
import app.search2.SearchViewModel as PlaceSearchViewModel
import cz.mitalor.app.R
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

/**
 * The screen's title and the search for a text among the discounts: while the field has the focus,
 * the recent searches show under it, or the texts suggested for the one typed.
 */
@Composable
internal fun ProvidersTopBar(viewModel: ProvidersViewModel, title: String) {
    val search = koinViewModel<SearchViewModel>()
    val focusManager = LocalFocusManager.current
    val typing = remember { mutableStateOf(false) }
    val submit = { text: String ->
        search.submitSearch(text)
        focusManager.clearFocus()
        viewModel.onSearchText(text)
    }
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        Text(title, style = MaterialTheme.typography.h6)
        val text = remember(viewModel.state.searchParams.text) { mutableStateOf(viewModel.state.searchParams.text.orEmpty()) }
        OutlinedTextField(
            text.value,
            {
                text.value = it
                search.onQueryChanged(it)
            },
            Modifier.fillMaxWidth().onFocusChanged { typing.value = it.isFocused },
            placeholder = { Text(stringResource(R.string.discounts_search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { submit(text.value) }),
        )
        if (typing.value) {
            search.getContentState().value.forEach { item ->
                Text(
                    item.toString(),
                    Modifier.fillMaxWidth().clickable {
                        text.value = item.toString()
                        submit(item.toString())
                    }.padding(8.dp),
                )
            }
        }
        ProvidersPlaceSearch(viewModel)
        viewModel.state.searchParams.locationFilter?.let { Text(it.toString(), style = MaterialTheme.typography.caption) }
    }
}

/**
 * The search for a place: while its field has the focus, the places searched lately show under it,
 * or those found for the text typed; the one chosen (or the first shown) narrows the search.
 */
@Composable
private fun ProvidersPlaceSearch(viewModel: ProvidersViewModel) {
    val places = koinViewModel<PlaceSearchViewModel>()
    val focusManager = LocalFocusManager.current
    val choosing = remember { mutableStateOf(false) }
    val choose = { place: GeoLocation? ->
        places.selectLocation(place)
        focusManager.clearFocus()
        places.currentLocation()?.let(viewModel::onLocationSelected)
    }
    OutlinedTextField(
        places.searchWithRecents().searchState.searchValue,
        places::updateQuery,
        Modifier.fillMaxWidth().onFocusChanged { choosing.value = it.isFocused },
        placeholder = { Text(stringResource(R.string.discounts_location_hint)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { choose(null) }),
    )
    if (choosing.value) {
        places.activeItemsState().value.forEach { place ->
            Text(place.toString(), Modifier.fillMaxWidth().clickable { choose(place) }.padding(8.dp))
        }
    }
}

/** Over the list: the switch to the map. */
@Composable
internal fun ProvidersMapOverlay(viewModel: ProvidersViewModel) = FloatingSwitch(R.string.discounts_map, viewModel::onMapClick)

/** Over the map: the switch to the list. */
@Composable
internal fun ProvidersListOverlay(viewModel: ProvidersViewModel) = FloatingSwitch(R.string.discounts_list, viewModel::onListClick)

@Composable
private fun FloatingSwitch(label: Int, onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Button(onClick) { Text(stringResource(label)) }
    }
}

/** The filters and the sorting of the search; they apply when the user asks for the results. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ProvidersFilterOverlay(viewModel: ProvidersViewModel) {
    val filters = koinViewModel<ProviderSearchViewModel>()
    LaunchedEffect(filters) {
        filters.search(viewModel.state.searchParams)
        filters.loadProviders()
    }
    // the search parameters published by resetSearch are applied once, then the overlay closes
    LaunchedEffect(filters.getSearchParamsState()) {
        (ApplyFiltersAction(filters, viewModel::onFiltersApplied, viewModel::onFilterDismissed, null) as suspend CoroutineScope.() -> Unit)()
    }
    Surface(Modifier.fillMaxSize()) {
        FilterScreen(filters, viewModel::onFilterDismissed)
    }
}

/** Covers the screen while the search loads. */
@Composable
fun ProvidersLoadingOverlay() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
