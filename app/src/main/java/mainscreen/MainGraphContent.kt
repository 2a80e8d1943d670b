package mainscreen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.compose.content
import app.event.NavigationDispatcher
import app.home.MainTab
import app.home.TabsScreen

/**
 * Adds the main screen's route to a navigation graph: the tabs, opened on the tab that the `tab`
 * argument names.
 *
 * @param showCard Shows the virtual card.
 * @param navigator The navigator used to perform navigation actions.
 */
class MainGraphContent(
    val showCard: () -> Unit,
    val hideSplashScreen: () -> Unit,
    val navigator: NavigationDispatcher,
    val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraph: NavGraphBuilder) {
        z5.b_2.l(
            navGraph,
            "feature_main/main/?tab={tab}",
            listOf(navArgument("tab") { type = NavType.StringType; nullable = true; defaultValue = null }),
            null,
            composableLambdaInstance(-1011283150, true, Content(this)),
            124,
        )
    }

    private class Content(val graph: MainGraphContent) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
            // A missing arguments bundle or "tab" key both give an empty key, which no tab has.
            val key = backStackEntry.arguments?.getString("tab") ?: ""
            val tab = MainTab.values().firstOrNull { it.tabKey == key }
            composer.content { MainScreenContent(tab, graph.showCard, graph.hideSplashScreen) }
        }
    }
}

@Composable
private fun MainScreenContent(tab: MainTab?, showCard: () -> Unit, hideSplashScreen: () -> Unit) {
    LaunchedEffect(hideSplashScreen) { hideSplashScreen() }
    TabsScreen(tab, showCard)
}
