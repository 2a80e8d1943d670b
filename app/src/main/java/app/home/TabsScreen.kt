/*
 * Builds the main screen as a scaffold with a bottom bar item for each MainTab and the tabs'
 * navigation host as its body. The per-tab pending events, the current route and a
 * first-destination flag live in remembered state that is shared with the host and
 * ScreenDependencies. Launched effects start the refresh job and the initial navigation, and
 * deeplinks are handled again once the first destination is set.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import app.event.Event
import cz.mitalor.core.network.domain.model.LoggedUserType
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

/**
 * The main screen: the tabs' navigation host over the bottom bar, opened on [tab] (Home when
 * null). The bar's card item shows the card through [showCard].
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabsScreen(tab: MainTab?, showCard: () -> Unit) {
    // The view model comes from Koin, so every tab reading it through this screen shares one
    // instance.
    val viewModel = koinViewModel<MainViewModel>()
    val context = LocalContext.current
    val navController = rememberNavController()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // One pending event per tab; a tab reads its own when it is shown.
    val newsEvent = remember { mutableStateOf<Event<*>?>(null) }
    val discountsEvent = remember { mutableStateOf<Event<*>?>(null) }
    val vouchersEvent = remember { mutableStateOf<Event<*>?>(null) }
    val profileEvent = remember { mutableStateOf<Event<*>?>(null) }
    // TrackCurrentRoute keeps this value updated, and the bar reads it to mark the selected item.
    val currentRoute = remember { mutableStateOf<String?>(null) }
    // This flag is passed to InitialNavigationJob and is also a key of the deeplink effect below.
    val isFirstDestinationSet = remember { mutableStateOf(false) }
    // The dependencies are rebuilt only when the nav controller changes, so they keep pointing at
    // the same event holders.
    val dependencies = remember(navController) {
        ScreenDependencies(context, navController, showCard, newsEvent, discountsEvent, profileEvent, viewModel)
    }

    TrackCurrentRoute(navController, currentRoute)
    // Only `viewModel` is a key, so the refresh job runs once for each view model and is cancelled
    // when the screen leaves composition.
    LaunchedEffect(viewModel, RefreshJob({}, viewModel, null) as suspend CoroutineScope.() -> Unit)

    Scaffold(
        bottomBar = {
            BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
                // The bar follows MainTab's declaration order, which places the card item in the
                // middle.
                MainTab.values().forEach { item ->
                    val destination = item.destination
                    BottomNavigationItem(
                        selected = destination != null && currentRoute.value == destination.route,
                        onClick = {
                            when {
                                // Only items with a destination navigate. The card item falls
                                // through to the user-type check.
                                destination != null -> navController.navigateTo(destination)
                                // The card is a signed in user's; anyone else is asked to sign in.
                                viewModel.getLoggedUserType() == LoggedUserType.USER -> showCard()
                                else -> viewModel.requestSignIn()
                            }
                        },
                        icon = { Icon(painterResource(item.iconRes), contentDescription = null) },
                        label = { Text(stringResource(item.titleRes)) },
                        selectedContentColor = MaterialTheme.colors.primary,
                        unselectedContentColor = MaterialTheme.colors.onSurface,
                    )
                }
            }
        },
    ) { padding ->
        NavHostContent(
            navController,
            Modifier.padding(padding),
            sheetState,
            viewModel,
            newsEvent,
            discountsEvent,
            vouchersEvent,
            profileEvent,
            showCard,
        )
        // Run once the host has its graph.
        LaunchedEffect(navController, InitialNavigationJob(isFirstDestinationSet, navController, tab?.destination, null) as suspend CoroutineScope.() -> Unit)
        val deeplinkEvent = viewModel.getDeeplinkState()
        // Keying on the flag as well as the event means a deeplink that arrives before the first
        // destination is handled again once the flag changes.
        LaunchedEffect(deeplinkEvent, isFirstDestinationSet.value) {
            dependencies.handleDeeplink(isFirstDestinationSet.value, deeplinkEvent)
        }
    }
}
