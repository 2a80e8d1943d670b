/*
 * Reads the dispatcher's latest event as Compose state and, in an effect keyed on that event,
 * consumes it and turns its command into one call on the controller.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import app.event.DirectionCommand
import app.event.NavOptionsAction
import app.event.NavigateUpCommand
import app.event.NavigateWithClearingStackCommand
import app.event.NavigationDispatcher

/**
 * Carries out each command that [dataSource] posts on [navController], once.
 */
@Composable
fun handleNavigationEffect(navController: NavHostController, dataSource: NavigationDispatcher) {
    val event = dataSource._commands.collectAsState().value
    // The effect restarts only when the collected event changes, so recomposing with the same
    // event does not start it again.
    LaunchedEffect(event) {
        // An event that cannot be consumed is skipped, which keeps a command from being carried
        // out twice.
        if (!event.tryConsume()) return@LaunchedEffect
        // Any other payload type matches no branch and does nothing.
        when (val command = event.payload) {
            is DirectionCommand -> navController.navigate(command.navigationCommand.destination, NavOptionsAction(command, 1))
            is NavigateUpCommand -> navController.navigateUp()
            is NavigateWithClearingStackCommand -> navController.navigate(command.navigationCommand.destination) {
                // Pops everything, so back does not return to an earlier screen.
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }
}
