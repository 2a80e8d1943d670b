/*
 * Builds a coroutine block that navigates at most once per event. It acts only after tryConsume
 * returns true, then opens the profile or change-card route. Both navigate calls use a
 * MoreListNavigation entry that pops back to "more/list".
 */
package app.more

import androidx.navigation.NavHostController
import app.event.Event
import kotlinx.coroutines.CoroutineScope

fun ProfileNavigationEffect(
    eventState: Event<ProfileNavigation>,
    navController: NavHostController
): suspend CoroutineScope.() -> Unit = {
    if (eventState.tryConsume()) {
        when (eventState.content) {
            ProfileNavigation.Profile -> navController.navigate(
                "more/profile",
                MoreListNavigation.one
            )

            ProfileNavigation.ChangeCard -> navController.navigate(
                "more/profile/changeCard",
                MoreListNavigation.two
            )
        }
    }
}
