/*
 * Picks a screen by content id, with 0 showing the info screen and any other id showing the
 * support screen. Each screen sits in the same styled Box and gets callbacks built from the given
 * controller and UriHandler.
 */
package app.more

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import S.l0_2
import app.filters.i_2
import info.InfoScreen
import screens.SupportScreen
import z5.b_2

@Composable
fun MoreScreenContent(
    contentId: Int,
    navController: NavHostController,
    onNavigateToFaqWebPage: UriHandler
) {
    when (contentId) {
        0 -> {
            Box(modifier = b_2.S(i_2.b)) {
                // NavigateAction has no route for id 9, so this callback navigates up.
                InfoScreen(
                    NavigateAction(navController, 9),
                    l0_2(17, onNavigateToFaqWebPage)
                )
            }
        }

        else -> {
            Box(modifier = b_2.S(i_2.b)) {
                // Id 10 navigates up, type 0 opens the first web page, and id 11 opens the
                // "more/support/form" route.
                SupportScreen(
                    NavigateAction(navController, 10),
                    OpenWebPageAction(onNavigateToFaqWebPage, 0),
                    NavigateAction(navController, 11)
                )
            }
        }
    }
}
