package app.more

import Z1.G_2
import Z1.p
import app.event.Event
import kotlinx.coroutines.CoroutineScope as E_2

/**
 * Returns a suspend block that navigates only when tryConsume returns true.
 */
fun ProfileNavigationEffect(
    eventState: Event<ProfileNavigation>,
    navController: G_2
): suspend E_2.() -> Unit = {
    if (eventState.tryConsume()) {
        when (eventState.content) {
            ProfileNavigation.Profile -> navController.p(
                "more/profile",
                MoreListNavigation.one
            )

            // Change card passes MoreListNavigation.two, while Profile passes one.
            ProfileNavigation.ChangeCard -> navController.p(
                "more/profile/changeCard",
                MoreListNavigation.two
            )
        }
    }
}
