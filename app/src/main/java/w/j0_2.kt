package w

import app.destinations.FeatureDestinations
import app.event.NavigationDispatcher
import app.routes.LoginDestination
import com.bumptech.glide.d_2

/**
 * Leaves the log out for login, removing the log out from the back stack.
 */
class j0_2(
    val navigator: NavigationDispatcher,
    val kind: Int,
    val registrationExtras: Pair<String?, String?>,
) : () -> Unit {
    override fun invoke() {
        d_2.H(navigator, LoginDestination.createRoute(FeatureDestinations.login), "feature_logout", true, 2)
    }
}
