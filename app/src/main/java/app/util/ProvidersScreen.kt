/*
 * Shows the providers screen around a ProvidersViewModel resolved through Koin, passing the view
 * model's state to ProvidersContent and sending the user's actions to the view model or to the
 * caller's callbacks. The view model is told when the screen is shown and when it is hidden, and
 * any dialog in its state is drawn over the content. An overlay chosen by the ordinal of the
 * state's overlay is drawn last, on top.
 */
package app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.statusbar.StatusBarMode
import components.rememberLocationPermissionRequester
import dialogs.DialogHost
import navigation.DeepLink
import org.koin.viewmodel.defaultExtras
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import providers.ProvidersFilterOverlay
import providers.ProvidersListOverlay
import providers.ProvidersLoadingOverlay
import providers.ProvidersMapOverlay
import providers.ProvidersTopBar
import providers.ProvidersViewModel
import screens.ProvidersContent
import systembars.SystemBarsSurface
import theme.AppTheme
import ui.rememberScreenId

// Moved out of the merged AppHelpers.kt.
@Composable
fun ProvidersScreen(
    deepLink: DeepLink? = null,
    onProviderClick: (Long) -> Unit = {},
    onBackClick: () -> Unit = {},
    onFilterClick: (Long) -> Unit = {},
) {
    val screenId = rememberScreenId()
    // Remembered per screen id, so the parameters lambda handed to Koin stays the same object
    // across recompositions.
    val parameters: ParametersDefinition = remember(screenId) { { parametersOf(screenId) } }
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // With no key and no qualifier, the instance is stored under its class name, so the screen id
    // counts only when the store first creates the view model.
    val viewModel = resolveViewModel(
        ProvidersViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        parameters,
    )
    val permissionRequester = rememberLocationPermissionRequester()
    val favoriteProviderIds by viewModel.favoriteProviderIds.collectAsState()
    // Read here because stringResource is composable and can't be called from inside the effect
    // below.
    val title = stringResource(2131952165)
    LaunchedEffect(Unit) { viewModel.onScreenShown() }
    val dialog = viewModel.state.dialog
    if (dialog != null) {
        DialogHost(dialog)
    }
    // Restarts whenever the deep link or the state's filters change, and cancels the previous run.
    LaunchedEffect(deepLink, viewModel.state.filters) { viewModel.handleDeepLink(deepLink, title) }
    val state = viewModel.state
    val loggedUserType = viewModel.loggedUserType
    val isSearchExpanded = viewModel.isSearchExpanded
    // each search shows its list from the top, not from where the last one's first item moved to
    val listState = remember(state.searchParams) { LazyListState() }
    ProvidersContent(
        state,
        favoriteProviderIds,
        { ProvidersTopBar(viewModel, title) },
        loggedUserType,
        isSearchExpanded,
        listState,
        viewModel::onSearchExpandChange,
        viewModel::onMapClick,
        viewModel::onListClick,
        { providerId -> viewModel.onProviderSelected(providerId, onProviderClick) },
        viewModel::toggleRemoteFavoriteProvider,
        viewModel::onLoadMoreResults,
        onBackClick,
        { permissionRequester.request() },
        viewModel::onResetAll,
        viewModel::onLocationSelected,
        viewModel::onBoundsChange,
        { filterId -> viewModel.onFilterSelected(filterId, onFilterClick) },
        viewModel::goToMyLocation,
        viewModel.deepLink,
    )
    // Pairs onScreenHidden, called when the screen leaves composition, with the onScreenShown
    // launched above.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenHidden() }
    }
    // Ordinals 2, 3 and 4 draw the map, list and filter overlays on the background colour; any
    // other ordinal draws the loading overlay.
    when (viewModel.state.overlay.ordinal) {
        2 -> SystemBarsSurface(MaterialTheme.colors.background) { ProvidersMapOverlay(viewModel) }
        3 -> SystemBarsSurface(MaterialTheme.colors.background) { ProvidersListOverlay(viewModel) }
        4 -> SystemBarsSurface(MaterialTheme.colors.background) { ProvidersFilterOverlay(viewModel) }
        else -> {
            // Light themes put the primary colour behind the always-light status bar; dark themes
            // use the theme's scrim.
            val color = if (MaterialTheme.colors.isLight) {
                MaterialTheme.colors.primary
            } else {
                AppTheme.colors.statusBarScrim
            }
            SystemBarsSurface(color, StatusBarMode.ALWAYS_LIGHT) { ProvidersLoadingOverlay() }
        }
    }
}
