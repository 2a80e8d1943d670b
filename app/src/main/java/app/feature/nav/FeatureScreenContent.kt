/*
 * Chooses the composable body for a feature route. For kind 0 it reads the login route's arguments
 * from the back stack entry and renders SignInScreen; otherwise it renders OnboardingScreen.
 * Navigation callbacks are NavigationAction instances over the shared navigator, so leaving either
 * screen goes through NavigationDispatcher, with the back stack handling set by NavigationAction's
 * kind.
 */
package app.feature.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.content
import app.event.NavigationDispatcher
import app.login.SignInScreen
import app.login.SignInSubScreen
import app.onboarding.OnboardingScreen
import cz.mitalor.core.common.domain.model.RequestId

/**
 * Screen content of the login route (kind 0) or of the onboarding route (any other kind).
 *
 * @param onNavigate Callback handed to the screen.
 * @param navigator The navigator used to perform navigation actions.
 */
class FeatureScreenContent(
    val onNavigate: () -> Unit,
    val navigator: NavigationDispatcher,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // NavigationAction kind 0 navigates home and pops feature_login inclusively. The
                // same instance serves all three navigation parameters of SignInScreen, so each of
                // them leaves the login flow the same way.
                val onNavigateToHome = NavigationAction(navigator = navigator, kind = 0)

                // The sub screen argument holds the id of the request that opened the login
                val subScreenId = backStackEntry.arguments?.getString("subScreen")
                // Maps the argument to a sub screen. A missing argument, or an id matching neither
                // RequestSignIn nor RequestRegistration, gives null.
                val subScreen =
                    if (subScreenId != null) {
                        if (subScreenId == RequestId.RequestSignIn.id) {
                            SignInSubScreen.SignIn
                        } else if (subScreenId == RequestId.RequestRegistration.id) {
                            SignInSubScreen.Registration
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                val arguments = backStackEntry.arguments
                val registrationName = arguments?.getString("registrationName")
                val registrationIsic = arguments?.getString("registrationIsic")
                // Either registration value is null when the bundle or its key is missing; both
                // are passed on together as one pair.
                val registrationExtras = Pair(registrationName, registrationIsic)

                composer.content {
                    SignInScreen(
                        subScreen,
                        onNavigateToHome,
                        onNavigateToHome,
                        onNavigateToHome,
                        onNavigate,
                        registrationExtras,
                    )
                }
            }

            else -> {
                // NavigationAction kind 4 opens the login route and pops feature_onboarding
                // inclusively, so going back from login does not return to onboarding.
                val onNavigateToLogin = NavigationAction(navigator = navigator, kind = 4)
                composer.content {
                    OnboardingScreen(
                        onNavigateToLogin,
                        onNavigateToLogin,
                        onNavigateToLogin,
                        onNavigate,
                    )
                }
            }
        }
    }
}
