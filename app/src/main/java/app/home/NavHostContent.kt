package app.home

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.common.DiscountsScreen
import app.event.Event
import app.more.MoreScreen
import app.more.ProfileNavigation
import app.screens.HomeScreen
import app.screens.VouchersScreen
import app.ui.AppSurface

/**
 * Navigation host of the main tabs. Each tab screen reads its pending navigation event
 * and can hand events over to the other tabs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NavHostContent(
    navController: NavHostController,
    modifier: Modifier,
    sheetState: ModalBottomSheetState,
    viewModel: MainViewModel,
    newsEvent: MutableState<Event<*>?>,
    discountsEvent: MutableState<Event<*>?>,
    vouchersEvent: MutableState<Event<*>?>,
    profileEvent: MutableState<Event<*>?>,
    showCard: () -> Unit,
) {
    // "root" is the host's graph, over an empty start destination. navigateTo pops all above the
    // graph, saving the state of what it leaves, so the tab opened is alone on the back stack.
    NavHost(navController = navController, startDestination = "start", modifier = modifier, route = "root") {
        composable("start") { }
        composable(Destination.HOME.route) {
            // Each tab screen gets the current value of its event state. Other tabs can write to
            // that state through the callbacks and then switch here.
            HomeScreen(
                sheetState,
                newsEvent.value,
                discountsNavCallback(navController, discountsEvent),
                { viewModel.requestSignIn() },
                showCard,
            )
        }
        composable(Destination.VOUCHERS.route) {
            VouchersScreen(
                sheetState,
                vouchersEvent.value,
                { event: Event<*> ->
                    profileEvent.value = event
                    // Stores the event in profileEvent before switching, so it is already set when
                    // the More tab is composed.
                    navController.navigateTo(Destination.MORE)
                },
                // The empty list's "Find discounts": the tab, alone on the back stack, has no up.
                { navController.navigateTo(Destination.DISCOUNTS) },
                { viewModel.requestSignIn() },
            )
        }
        composable(Destination.DISCOUNTS.route) {
            DiscountsScreen(
                discountsEvent.value,
                showCard,
                // A screen opened from the home tab closes to it; the tab is alone on the stack.
                { navController.navigateTo(Destination.HOME) },
                vouchersNavCallback(navController, vouchersEvent),
                { viewModel.requestSignIn() },
                {
                    profileEvent.value = Event(ProfileNavigation.ChangeCard)
                    navController.navigateTo(Destination.MORE)
                },
            )
        }
        // profileEvent is written by the Vouchers callback and by deeplinks.
        composable(Destination.MORE.route) {
            AppSurface { MoreScreen(profileEvent.value, discountsNavCallback(navController, discountsEvent)) }
        }
    }
}
