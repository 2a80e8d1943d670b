/*
 * Gathers the menu screen's inputs from the view model and hands them to the main scaffold. The
 * scaffold's profile action is bound to the view model's profile load, while item clicks, back
 * clicks and resources pass straight through.
 */
package app.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.changepassword.ScreenComposables
import app.security.auth.EventWrapper
import cz.mitalor.core.common.domain.model.Language
import cz.mitalor.feature.more.presentation.model.MenuItem

@Composable
fun MenuScreenContent(
    viewModel: ProfileViewModelBase,
    onItemClick: (MenuItem) -> Unit,
    onBackClick: () -> Unit,
    resources: EventWrapper
) {
    val uiState = viewModel.getUiState()
    val isLoggedIn = viewModel.getLoggedUserType()
    val flavour by viewModel.getTicketState()
    val cardsResult by viewModel.getCardState()
    // Country is the name of the card state's value, and is null while that state holds null.
    val userCountry = cardsResult?.name
    val availableLanguageTag by viewModel.getAvatarState()
    // Maps the stored tag to a display name; a null tag or one missing from supportedLanguages
    // gives a null active language.
    val someLanguage = Language.supportedLanguages.firstOrNull {
        it.key == availableLanguageTag
    }?.name

    ScreenComposables.MainScaffold(
        uiState = uiState,
        isLoggedIn = isLoggedIn,
        flavour = flavour,
        userCountry = userCountry,
        activeLanguage = someLanguage,
        onItemClick = onItemClick,
        resources = resources,
        onBackClick = onBackClick,
        onProfileAction = viewModel::loadIsicProfile,
    )
}
