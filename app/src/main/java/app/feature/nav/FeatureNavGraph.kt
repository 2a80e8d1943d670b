/*
 * Builds part of a navigation graph. When invoked with a NavGraphBuilder, it passes route patterns
 * and composable screen content to z5.b_2.l, choosing the set of routes by kind. The screen
 * content comes from FeatureScreenContent, SessionScreenContent or UpdateNeededContent. Each is
 * given the navigator or the onNavigate callback held here, so these screens navigate through the
 * same dispatcher and callback.
 */
package app.feature.nav

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.event.NavigationDispatcher
import app.routes.LoginDestination
import app.versioncheck.UpdateNeededContent

/**
 * Adds the login (kind 0), onboarding (kind 1) or version check (any other kind) routes to a navigation graph.
 *
 * @param navigator The navigator used to perform navigation actions.
 */
class FeatureNavGraph(
    actionDispatcher: () -> Unit,
    val navigator: NavigationDispatcher,
    val kind: Int,
) : (NavGraphBuilder) -> Unit {
    val onNavigate: () -> Unit = actionDispatcher

    /**
     * Secondary constructor that takes the navigator first and fixes kind at 2. Kind 2 falls to
     * the else branch, so graphs built this way get only the two version check routes.
     */
    constructor(
        navigator: NavigationDispatcher,
        actionDispatcher: () -> Unit,
    ) : this(actionDispatcher, navigator, 2)

    override fun invoke(navGraph: NavGraphBuilder) {
        when (kind) {
            0 -> {
                z5.b_2.l(
                    navGraph,
                    "feature_login/?subScreen={subScreen}&registrationName={registrationName}&registrationIsic={registrationIsic}",
                    LoginDestination.arguments,
                    null,
                    composableLambdaInstance(-1415656783, true, FeatureScreenContent(onNavigate, navigator, 0)),
                    124,
                )
            }

            1 -> {
                z5.b_2.l(
                    navGraph,
                    "feature_onboarding/onboarding",
                    null,
                    null,
                    composableLambdaInstance(-1175659939, true, FeatureScreenContent(onNavigate, navigator, 1)),
                    126,
                )
            }

            else -> {
                // The blank route hosts SessionScreenContent kind 5, whose else branch runs the
                // version check. The updateNeeded route gets the onNavigate callback instead of
                // the navigator.
                z5.b_2.l(
                    navGraph,
                    "feature_versioncheck/blank",
                    null,
                    null,
                    composableLambdaInstance(1603444659, true, SessionScreenContent(navigator, 5)),
                    126,
                )
                z5.b_2.l(
                    navGraph,
                    "feature_versioncheck/updateNeeded",
                    null,
                    null,
                    composableLambdaInstance(-1698889622, true, UpdateNeededContent(onNavigate, 1)),
                    126,
                )
            }
        }
    }
}
