package app.home

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.event.Event
import app.vouchers.VouchersNavigation

/**
 * Keeps [currentRoute] in sync with the destination shown by [navController].
 */
@Composable
fun TrackCurrentRoute(navController: NavController, currentRoute: MutableState<String?>) {
    // Keyed on navController: a different controller disposes the old listener and registers a new
    // one.
    DisposableEffect(navController) {
        val listener: (NavController, NavDestination, Bundle?) -> Unit = { _, destination, _ ->
            currentRoute.value = destination.route
        }
        navController.addOnDestinationChangedListener(listener)
        // Removing the listener on dispose stops it from writing currentRoute after this
        // composable leaves composition.
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
}

/**
 * Stores the event for the discounts tab and switches to it.
 */
fun discountsNavCallback(navController: NavController, state: MutableState<Event<*>?>): (Event<*>) -> Unit = { event ->
    state.value = event
    navController.navigateTo(Destination.DISCOUNTS)
}

/**
 * Stores a voucher detail event for the vouchers tab and switches to it.
 */
fun vouchersNavCallback(navController: NavController, state: MutableState<Event<*>?>): (Long) -> Unit = { id ->
    state.value = Event(VouchersNavigation.VoucherDetail(id))
    navController.navigateTo(Destination.VOUCHERS)
}
