/*
 * Draws the home feed as a profile header, passing the screen state, user type and event callback
 * into the header's content so its children can report events.
 */
package app.home.feed

import androidx.compose.runtime.Composable
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenState
import header.ProfileHeader

@Composable
internal fun HomeScreen(screenState: HomeScreenState, userType: LoggedUserType, onEvent:( HomeScreenEvent) -> Unit) {
    ProfileHeader(
        height = 200,
        content = ProfileHeaderContent(userType, onEvent, screenState)
    )
}
