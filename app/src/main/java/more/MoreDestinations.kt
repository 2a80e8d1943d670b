package more

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.changepassword.ChangePasswordScreen
import app.event.Event
import app.event.NavigationDispatcher
import app.home.MoreMenuContent
import app.menu.MenuItemClickHandler
import app.menu.ProfileViewModelBase
import app.more.NavigateAction
import app.more.OpenWebPageAction
import app.more.ProfileNavigation
import app.more.ProfileNavigationEffect
import app.routes.Route
import app.theme2.ThemeFlavourScreen
import app.theme2.ThemeModeScreen
import app.ui.screens2.AccountScreen
import changecard.ChangeCardScreen
import contact.ContactUsScreen
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.common.domain.model.Language
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.feature.more.presentation.model.MenuItem
import kotlinx.coroutines.coroutineScope
import navigation.DeepLink
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import phonenumber.ChangePhoneScreen
import screens.SupportScreen

/**
 * The More tab's screens (more/list, more/profile/..., more/support...): the menu, the profile's
 * changes and support with its contact form.
 */
fun NavGraphBuilder.moreDestinations(navController: NavHostController, context: Context) {
    composable("more/list") { MoreListScreen(navController) }
    composable("more/profile") {
        AccountScreen(NavigateAction(navController, 2), NavigateAction(navController, 4), NavigateAction(navController, 5), NavigateAction(navController, 6))
    }
    composable("more/profile/changeNumber") { ChangePhoneScreen(NavigateAction(navController, 2)) }
    composable("more/profile/changePassword") { ChangePasswordScreen(NavigateAction(navController, 2)) }
    composable("more/profile/changeCard") { ChangeCardScreen(NavigateAction(navController, 2)) }
    composable("more/support") {
        SupportScreen(NavigateAction(navController, 10), OpenWebPageAction(LocalUriHandler.current, 0), NavigateAction(navController, 11))
    }
    composable("more/support/form") { ContactUsScreen(NavigateAction(navController, 16)) }
    composable("more/darkMode") { ThemeModeScreen(koinViewModel(), { navController.popBackStack() }) }
    composable("more/themeFlavour") { ThemeFlavourScreen(koinViewModel(), { navController.popBackStack() }) }
}

/** Opens the screen that another tab or a deeplink asks the More tab for. */
suspend fun NavHostController.openDeepLink(deepLink: DeepLink) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    ProfileNavigationEffect(deepLink as Event<ProfileNavigation>, this@openDeepLink)(this)
}

/** The menu's items that open the theme's lists. */
private val themeRoutes = mapOf(MenuItem.DARK_MODE to "more/darkMode", MenuItem.THEME_FLAVOUR to "more/themeFlavour")

/** The menu, with the user's profile at its top and the country and language chosen. */
@Composable
private fun MoreListScreen(navController: NavHostController) {
    val viewModel = koinViewModel<ProfileViewModelBase>()
    val navigator = koinInject<NavigationDispatcher>()
    LaunchedEffect(viewModel) { viewModel.loadProfile() }
    val country = viewModel.cardState.value as Country?
    val languageTag = viewModel.avatarState.value
    MoreMenuContent(
        viewModel.uiState,
        viewModel.loggedUserType,
        { item ->
            when (item) {
                MenuItem.SUPPORT -> navController.navigate("more/support")
                in themeRoutes -> navController.navigate(themeRoutes.getValue(item))
                // the user's own log out, not a forced one: the app's log out screen ends the session,
                // and the signed out user's tabs go
                MenuItem.LOG_OUT -> navigator.navigate(Route("feature_logout/?forced=false&requestId=&registrationName=&registrationIsic="), true, "feature_main", true)
                else -> MenuItemClickHandler.instance(item)
            }
        },
        country?.name,
        Language.supportedLanguages.firstOrNull { it.key == languageTag }?.name,
        viewModel.ticketState.value as ThemeFlavour,
        // the header's photo and card lead to the profile, its retry loads it again
        { navController.navigate("more/profile") },
        { navController.navigate("more/profile") },
        viewModel::reloadProfile,
    )
}
