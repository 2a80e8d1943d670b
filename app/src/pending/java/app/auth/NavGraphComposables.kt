/*
 * Renders the body of one navigation destination: invoke receives the back stack entry and
 * Composer, and routeIndex picks the branch. Most branches wrap a screen content lambda in
 * UiHelpers.systemBarsTheme, registered through composableLambda with a fixed key, while the
 * login, detail and record branches call their screens directly. The detail and record branches
 * read a Long id from the entry's arguments and pass navController::navigateUp as their back
 * callbacks.
 */
package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account.LoginType
import app.details.DetailScreens
import discounts.FeedbackQueryParams
import discounts.LocationQueryParams
import app.auth.LoginGraphContent
import app.more.MoreScreenContent
import app.more.NewsScreen
import app.records.RecordScreens
import app.ui.helpers.UiHelpers

// Content of the navigation graph destinations; routeIndex selects the destination.
class NavGraphComposables(
    private val navController: NavController,
    private val routeIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override operator fun invoke(scope: Any?, entry: Any?, composerArg: Any?, changed: Any?) {
        // The entry and composer arrive untyped, so an argument of another type fails here with
        // ClassCastException.
        val backStackEntry = entry as NavBackStackEntry
        val composer = composerArg as Composer
        // routeIndex values 0 to 21 map to fixed branches; any other value, including a negative
        // one, shows NewsScreen variant 1.
        when (routeIndex) {
            // The same systemBarsTheme call repeats in most branches: the 0L and null slots, 24576
            // and 15 are passed unchanged, and only the composableLambda key and the content
            // differ. Each key differs from every other one, which keeps each destination's
            // content in its own composable group.
            0 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 2068321292, true, ScreenContentLambda(navController, 0)),
                composer, 24576, 15
            )
            1 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -880891797, true, ScreenContentLambda(navController, 1)),
                composer, 24576, 15
            )
            2 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 1810616617, true, ScreenContentLambda(navController, 2)),
                composer, 24576, 15
            )
            // Login destination: NavigationCallback indices 20 and 21 become the two callbacks,
            // and LoginType.LOGIN fixes the mode.
            3 -> LoginGraphContent(
                NavigationCallback(navController, 20),
                NavigationCallback(navController, 21),
                LoginType.LOGIN,
                composer, 384, 0
            )
            4 -> {
                val routeArguments = FeedbackQueryParams.arguments
                // A missing arguments bundle throws IllegalArgumentException; a bundle without
                // ID_KEY is not caught here, because getLong then returns 0.
                val bundle = backStackEntry.arguments ?: throw IllegalArgumentException("Invalid ID")
                val id = bundle.getLong("ID_KEY")
                // The bound reference navController::navigateUp lets the screen pop back without
                // holding the controller.
                DetailScreens.detailScreen(id, navController::navigateUp, composer, 0)
            }
            5 -> {
                val routeArguments = LocationQueryParams.arguments
                val bundle = backStackEntry.arguments ?: throw IllegalArgumentException("Invalid ID")
                val id = bundle.getLong("ID_KEY")
                // Same id lookup as branch 4; the record screen takes navigateUp for both of its
                // callbacks, so either action pops one destination.
                RecordScreens.recordScreen(id, navController::navigateUp, navController::navigateUp, composer, 0)
            }
            // From here the ScreenContentLambda index no longer equals routeIndex: routeIndex 6
            // gives index 3, and routeIndex 20 gives 14.
            6 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -501128262, true, ScreenContentLambda(navController, 3)),
                composer, 24576, 15
            )
            7 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -2082461603, true, ScreenContentLambda(navController, 4)),
                composer, 24576, 15
            )
            8 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -1135294660, true, ScreenContentLambda(navController, 5)),
                composer, 24576, 15
            )
            9 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 83274510, true, ScreenContentLambda(navController, 6)),
                composer, 24576, 15
            )
            10 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 1030441453, true, ScreenContentLambda(navController, 7)),
                composer, 24576, 15
            )
            11 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 1977608396, true, ScreenContentLambda(navController, 8)),
                composer, 24576, 15
            )
            12 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -1370191957, true, ScreenContentLambda(navController, 9)),
                composer, 24576, 15
            )
            13 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -423025014, true, ScreenContentLambda(navController, 10)),
                composer, 24576, 15
            )
            // NewsScreen also gets the back stack entry; route 14 uses variant 0 and the fallback
            // branch uses variant 1.
            14 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -122695612, true, NewsScreen(backStackEntry, navController, 0)),
                composer, 24576, 15
            )
            15 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 824471331, true, ScreenContentLambda(navController, 11)),
                composer, 24576, 15
            )
            16 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 1771638274, true, ScreenContentLambda(navController, 12)),
                composer, 24576, 15
            )
            17 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -1576162079, true, ScreenContentLambda(navController, 13)),
                composer, 24576, 15
            )
            18 -> {
                // Reads the composition local A0.F0_2.o from the current composer and hands it to
                // MoreScreenContent; routes 18 and 19 differ only in the variant, 0 or 1, and the
                // key.
                val platformHandler = composer.consume(A0.F0_2.o)
                UiHelpers.systemBarsTheme(
                    0L, null, 0L, null,
                    composableLambda(composer, -628995136, true, MoreScreenContent(navController, platformHandler, 0)),
                    composer, 24576, 15
                )
            }
            19 -> {
                val platformHandler = composer.consume(A0.F0_2.o)
                UiHelpers.systemBarsTheme(
                    0L, null, 0L, null,
                    composableLambda(composer, 318171807, true, MoreScreenContent(navController, platformHandler, 1)),
                    composer, 24576, 15
                )
            }
            20 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 1265338750, true, ScreenContentLambda(navController, 14)),
                composer, 24576, 15
            )
            21 -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, -659346978, true, ScreenContentLambda(navController, 15)),
                composer, 24576, 15
            )
            else -> UiHelpers.systemBarsTheme(
                0L, null, 0L, null,
                composableLambda(composer, 1364152573, true, NewsScreen(backStackEntry, navController, 1)),
                composer, 24576, 15
            )
        }
    }
}
