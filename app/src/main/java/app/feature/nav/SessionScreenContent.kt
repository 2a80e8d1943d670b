/*
 * Chooses the composable body for the logout, SDK and version check routes by kind. Kind 0 reads
 * the logout arguments from the back stack entry and renders SessionExpiredContent. Kinds 1 to 4
 * wrap ScreenBodyLambda kinds 0 to 3 in systemBarsTheme. Any other kind runs checkAppVersion with
 * two NavigationAction callbacks. The kind numbers here differ from those of ScreenBodyLambda, so
 * callers such as SessionNavGraph pass the kind of this class.
 */
package app.feature.nav

import app.event.NavigationDispatcher
import app.logout.SessionExpiredContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import app.compose.content
import app.ui.helpers.systemBarsTheme
import app.versioncheck.checkAppVersion

/**
 * Screen content of the logout, SDK and version check routes, selected by [kind].
 *
 * @param navigator The navigator used to perform navigation actions.
 */
class SessionScreenContent(
    val navigator: NavigationDispatcher,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val arguments = backStackEntry.arguments
                // getBoolean gives false for a missing key, so true is the default only when the
                // arguments bundle itself is null.
                val forced = arguments?.getBoolean("forced") ?: true
                val requestId = arguments?.getString("requestId")
                val registrationArguments = backStackEntry.arguments
                val registrationName = registrationArguments?.getString("registrationName")
                val registrationIsic = registrationArguments?.getString("registrationIsic")
                val registrationExtras = Pair(registrationName, registrationIsic)

                // The result of w.j0_2, built from the navigator, 8 and the registration pair, is
                // the callback that SessionExpiredContent receives.
                val onNavigateFromLogout = w.j0_2(navigator, 8, registrationExtras)
                composer.content { SessionExpiredContent(forced, requestId, onNavigateFromLogout) }
            }

            // Kind 1 maps to screen body 0, and kinds 2, 3 and 4 likewise map to 1, 2 and 3, each
            // under its own composable key.
            1 -> {
                systemBarsTheme(
                    0L,
                    null,
                    0L,
                    null,
                    composableLambda(composer, 1286923068, true, screenBody(0)),
                    composer,
                    24576,
                    15,
                )
            }

            2 -> {
                systemBarsTheme(
                    0L,
                    null,
                    0L,
                    null,
                    composableLambda(composer, -795628291, true, screenBody(1)),
                    composer,
                    24576,
                    15,
                )
            }

            3 -> {
                systemBarsTheme(
                    0L,
                    null,
                    0L,
                    null,
                    composableLambda(composer, -33973163, true, screenBody(2)),
                    composer,
                    24576,
                    15,
                )
            }

            4 -> {
                systemBarsTheme(
                    0L,
                    null,
                    0L,
                    null,
                    composableLambda(composer, 1900496908, true, screenBody(3)),
                    composer,
                    24576,
                    15,
                )
            }

            else -> {
                // NavigationAction kind 8 opens the main screen and kind 9 opens the sign-in
                // route. Both pop feature_versioncheck inclusively, so going back does not reopen
                // the version check.
                composer.content {
                    checkAppVersion(
                        NavigationAction(navigator = navigator, kind = 8),
                        NavigationAction(navigator = navigator, kind = 9),
                    )
                }
            }
        }
    }

    /** The screen body of [kind] as a composable lambda: the class itself is not one the runtime can call. */
    private fun screenBody(kind: Int): @Composable () -> Unit = { ScreenBodyLambda(navigator, kind)() }
}
