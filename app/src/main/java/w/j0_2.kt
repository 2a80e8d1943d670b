package w

import app.event.NavigationDispatcher
import app.routes.LoginDestination

/**
 * Leaves the log out for login, at the part that the request's id asks for, removing the log out
 * from the back stack.
 */
class j0_2(
    val navigator: NavigationDispatcher,
    val kind: Int,
    val registrationExtras: Pair<String?, String?>,
) : (String) -> Unit {
    override fun invoke(requestId: String) {
        navigator.navigate(LoginDestination.createRoute(requestId, registrationExtras), true, "feature_logout", true)
    }
}
