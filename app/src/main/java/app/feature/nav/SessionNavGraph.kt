/*
 * Sets up the session routes of the navigation graph by passing route patterns and composable
 * content to z5.b_2.l, choosing the routes by kind. Every route's content is a
 * SessionScreenContent over the same navigator, whose kind picks the screen: 0 for logout, 3 for
 * SDK expired and 4 for SDK support.
 */
package app.feature.nav

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.event.NavigationDispatcher
import app.routes.LogoutDestination

/**
 * Adds the logout route (kind 0) or the SDK expired and support routes (any other kind) to a navigation graph.
 *
 * @param navigator The navigator used to perform navigation actions.
 */
class SessionNavGraph(val navigator: NavigationDispatcher, val kind: Int) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraph: NavGraphBuilder) {
        when (kind) {
            0 -> {
                // The logout pattern carries forced, requestId and the two registration values as
                // query arguments, which SessionScreenContent kind 0 reads back from the back
                // stack entry. LogoutDestination.arguments is passed along with the pattern.
                z5.b_2.l(
                    navGraph,
                    "feature_logout/?forced={forced}&requestId={requestId}&registrationName={registrationName}&registrationIsic={registrationIsic}",
                    LogoutDestination.arguments,
                    null,
                    composableLambdaInstance(639517579, true, SessionScreenContent(navigator, 0)),
                    124,
                )
            }

            else -> {
                z5.b_2.l(
                    navGraph,
                    "feature_sdk/expired",
                    null,
                    null,
                    composableLambdaInstance(-1655737371, true, SessionScreenContent(navigator, 3)),
                    126,
                )
                z5.b_2.l(
                    navGraph,
                    "feature_sdk/support",
                    null,
                    null,
                    composableLambdaInstance(-1836745828, true, SessionScreenContent(navigator, 4)),
                    126,
                )
            }
        }
    }
}
