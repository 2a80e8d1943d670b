package w

import app.event.NavigationDispatcher
import app.routes.LoginDestination
import com.bumptech.glide.d_2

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
        d_2.H(navigator, LoginDestination.createRoute(requestId, registrationExtras), "feature_logout", true, 2)
    }
}
