package app.more

import Z1.G_2
import app.event.Event
import ke.E_2

/**
 * Returns a suspend block that navigates only when tryConsume returns true.
 */
fun ProfileNavigationEffect(
    eventState: Event<MoreNavigationEvent>,
    navController: G_2
): suspend E_2.() -> Unit = {
    if (eventState.tryConsume()) {
        when (eventState.content) {
            MoreNavigationEvents.Profile -> navController.p(
                "more/profile",
                MoreListNavigation.one
            )

            // Change card passes MoreListNavigation.two, while Profile passes one.
            MoreNavigationEvents.ChangeCard -> navController.p(
                "more/profile/changeCard",
                MoreListNavigation.two
            )
        }
    }
}
