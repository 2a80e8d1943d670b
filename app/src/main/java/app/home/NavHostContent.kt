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
    // "root" is an empty start destination. navigateTo pops up to it inclusively, so whichever tab
    // is opened replaces it.
    NavHost(navController = navController, startDestination = "root", modifier = modifier) {
        composable("root") { }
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
                { navController.navigateUp() },
                { viewModel.requestSignIn() },
            )
        }
        composable(Destination.DISCOUNTS.route) {
            DiscountsScreen(
                discountsEvent.value,
                showCard,
                { navController.popBackStack() },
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
