/*
 * Builds the scrollable More menu as a single column: a header chosen by user type, then the
 * country and language rows showing the current names, then the remaining items for that user type
 * with dividers between rows. Clicks go out through the passed callbacks, and the composable keeps
 * no state of its own beyond the scroll position.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.headerPadding
import app.menu.MenuItemRow
import header.ProfileHeader
import app.more.MoreMenuItems
import app.menu.ProfileHeaderContent
import app.menu.MenuScreenState
import app.screens.MenuHeader
import app.theme.Dimens
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.more.presentation.model.MenuItem

/**
 * Provides content of the menu, according to the logged in user state, country and language.
 * Guests get a plain header, logged users a profile header.
 */
@Composable
fun MoreMenuContent(
    uiState: MenuScreenState,
    loggedUserType: LoggedUserType,
    onMenuItemClick: (MenuItem) -> Unit,
    countryName: String?,
    languageName: String?,
    themeFlavour: ThemeFlavour,
    onProfileClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onThemeClick: () -> Unit,
) {
    // verticalScroll with a remembered state lets the menu run past the screen height and keeps
    // the scroll offset across recompositions.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Loading lasts until a load ends, with a profile or without one.
        val isLoading = uiState.isLoading
        if (loggedUserType == LoggedUserType.GUEST) {
            MenuHeader(Modifier.headerPadding(), stringResource(2131952478))
        } else {
            ProfileHeader(height = 183) {
                it.ProfileHeaderContent(
                    isLoading,
                    themeFlavour,
                    uiState,
                    onProfileClick,
                    onLogoutClick,
                    onThemeClick,
                )
            }
        }
        // Guests get a fixed 10 dp gap below the header, other users Dimens.paddingXl.
        Spacer(modifier = Modifier.height(if (loggedUserType == LoggedUserType.GUEST) 10.dp else Dimens.paddingXl))
        // Country and language rows are shown for every user type and carry the current name as
        // their value; a null name is passed on as it is.
        MenuItemRow(MenuItem.COUNTRY, onMenuItemClick, countryName)
        Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
        MenuItemRow(MenuItem.LANGUAGE, onMenuItemClick, languageName)
        // Items listed for the user type are shown only if they are not in MoreMenuItems.hidden,
        // and each is preceded by a divider, so the first one is also separated from the language
        // row.
        MoreMenuItems.getItems(loggedUserType)
            .filter { !MoreMenuItems.hidden.contains(it) }
            .forEach { item ->
                Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding))
                MenuItemRow(item, onMenuItemClick)
            }
    }
}
