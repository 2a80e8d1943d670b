package app.feature.nav

import app.destinations.FeatureDestinations
import app.event.NavigationDispatcher
import app.navigation.NavigationRoute
import app.routes.LoginDestination
import app.routes.MainScreenRoute
import app.routes.SdkSupportRoute
import app.routes.SessionExpiredRoute
import app.routes.SignInRoute

/**
 * Navigation callback whose target is selected by [kind].
 *
 * @param navigator The navigator used to perform navigation actions.
 * @param kind Selects the destination and the back stack handling.
 */
class NavigationAction(val navigator: NavigationDispatcher, val kind: Int) : () -> Unit {
    override fun invoke() {
        val navigator = navigator

        // Kinds 2, 3, 6 and 7 all navigate up. The else branch covers kind 9 and any other value.
        when (kind) {
            // Home, removing the login flow from the back stack
            0 ->
                navigator.navigate(NavigationRoute("home", 10), true, "feature_login", true)

            // No route is passed for removal here, unlike kinds 0, 4, 8 and the else branch.
            1 ->
                navigator.navigate(SessionExpiredRoute, true, "", false)

            2, 3, 6, 7 ->
                navigator.navigateUp()

            // Login, removing the onboarding flow from the back stack
            4 ->
                navigator.navigate(
                    LoginDestination.createRoute(FeatureDestinations.login),
                    true,
                    "feature_onboarding",
                    true,
                )

            5 ->
                navigator.navigate(SdkSupportRoute, true, "", false)

            // Kind 8 goes to the main screen and the else branch to sign in. Both remove
            // "feature_versioncheck", so the version check is not left behind.
            8 ->
                navigator.navigate(MainScreenRoute, true, "feature_versioncheck", true)

            else ->
                navigator.navigate(SignInRoute, true, "feature_versioncheck", true)
        }
    }
}
