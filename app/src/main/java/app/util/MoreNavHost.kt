/*
 * Hosts a navigation graph that starts at "more/list" and holds the screens that moreDestinations
 * adds, and opens a given deep link on it.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.event.Event
import more.moreDestinations
import more.openDeepLink
import navigation.DeepLink

@Composable
fun MoreNavHost(deepLink: DeepLink?, openDiscounts: (Event<*>) -> Unit) {
    val navController = rememberNavController()
    val context = LocalContext.current
    if (deepLink != null) {
        // Keyed on the link, so a recomposition opens nothing again; only a different deep link is
        // opened.
        LaunchedEffect(deepLink) { navController.openDeepLink(deepLink) }
    }
    NavHost(navController, "more/list") { moreDestinations(navController, context, openDiscounts) }
}
