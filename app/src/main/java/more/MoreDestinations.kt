package more

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.auth.state.CardSecurityScreen
import app.changepassword.ChangePasswordScreen
import app.country.CountrySource
import app.event.Event
import app.event.NavigationDispatcher
import app.events.EventsHolder
import app.home.MoreMenuContent
import app.menu.MenuItemClickHandler
import app.menu.ProfileRefreshLambda
import app.menu.ProfileViewModelBase
import app.more.NavigateAction
import app.more.OpenWebPageAction
import app.more.ProfileNavigation
import app.more.ProfileNavigationEffect
import app.preferences.PreferencesStore
import app.requests.sendRequest
import app.routes.Route
import app.theme2.LanguageScreen
import app.theme2.ThemeFlavourScreen
import app.theme2.ThemeModeScreen
import app.ui.screens2.AccountScreen
import changecard.ChangeCardScreen
import contact.ContactUsScreen
import country.select.CountryPicker
import country.select.CountrySelectScreen
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.common.domain.model.Language
import cz.mitalor.core.common.domain.model.RequestId
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.feature.more.presentation.model.MenuItem
import discounts.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import navigation.DeepLink
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import phonenumber.ChangePhoneScreen
import screens.SupportScreen
import security.RepositoryFactory

/**
 * The More tab's screens (more/list, more/profile/..., more/support...): the menu, the profile's
 * changes and support with its contact form.
 */
fun NavGraphBuilder.moreDestinations(navController: NavHostController, context: Context, openDiscounts: (Event<*>) -> Unit) {
    composable("more/list") { MoreListScreen(navController, context, openDiscounts) }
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
    composable("more/language") { LanguageScreen(koinInject<CountrySource>() as PreferencesStore) { navController.popBackStack() } }
    composable("more/country") {
        CountrySelectScreen(koinViewModel<CountryPicker>(), { navController.popBackStack() }, { navController.popBackStack() })
    }
    composable("more/cardSecurity") { CardSecurityScreen() }
}

/** Opens the screen that another tab or a deeplink asks the More tab for. */
suspend fun NavHostController.openDeepLink(deepLink: DeepLink) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    ProfileNavigationEffect(deepLink as Event<ProfileNavigation>, this@openDeepLink)(this)
}

/** The menu's items that open a screen of the More tab. */
private val itemRoutes = mapOf(
    MenuItem.DARK_MODE to "more/darkMode", MenuItem.THEME_FLAVOUR to "more/themeFlavour", MenuItem.LANGUAGE to "more/language",
    MenuItem.COUNTRY to "more/country", MenuItem.CARD_SECURITY to "more/cardSecurity",
)

/**
 * The menu, with the user's profile at its top and the country and language chosen. A suggestion
 * opens on the discounts tab ([openDiscounts]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun MoreListScreen(navController: NavHostController, context: Context, openDiscounts: (Event<*>) -> Unit) {
    val viewModel = koinViewModel<ProfileViewModelBase>()
    val navigator = koinInject<NavigationDispatcher>()
    val requests = koinInject<EventsHolder>()
    LaunchedEffect(viewModel, ProfileRefreshLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
    val country = viewModel.cardState.value as Country?
    val languageTag = viewModel.avatarState.value
    MoreMenuContent(
        viewModel.uiState,
        viewModel.loggedUserType,
        { item ->
            when (item) {
                MenuItem.SUPPORT -> navController.navigate("more/support")
                in itemRoutes -> navController.navigate(itemRoutes.getValue(item))
                // the app's settings, where its notifications are turned on or off
                MenuItem.PUSH_NOTIFICATIONS -> RepositoryFactory(context, 4)()
                MenuItem.RATE_US -> RepositoryFactory(context, 6)()
                MenuItem.SUGGEST_A_DISCOUNT -> openDiscounts(Event(Home.INSTANCE))
                // the user's own log out, not a forced one: the app's log out screen ends the session,
                // and the signed out user's tabs go
                MenuItem.LOG_OUT -> navigator.navigate(Route("feature_logout/?forced=false&requestId=&registrationName=&registrationIsic="), true, "feature_main", true)
                // a guest asks for the sign in or the registration, as the home header does
                MenuItem.LOG_IN -> requests.sendRequest(false, RequestId.RequestSignIn.id)
                MenuItem.REGISTER -> requests.sendRequest(false, RequestId.RequestRegistration.id)
                // nothing in the code shows an About screen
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
