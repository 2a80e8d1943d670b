/*
 * Renders the home tab as one scrolling column: the profile header from HomeScreen, a favourites
 * list for signed-in users, and a news section. Every interaction goes through a single `onEvent`
 * dispatcher. It maps each HomeScreenEvent to a view model call, a navigation, a favourite toggle
 * in a coroutine, or a callback to the caller. Provider events leave the tab wrapped in an Event
 * through `navigateToDiscounts`, while news opens on the given nav controller.
 */
package app.home.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.discounts.FavouriteProviderRepository
import app.event.Event
import app.navigation2.NavigateAction
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent
import discounts.DetailProvider
import discounts.ListReset
import feature.home.viewmodel.BaseHomeViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The home feed: the profile and card header, the favourite providers and the news; an article
 * opens on the home tab's own navigation host.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeFeedScreen(
    sheetState: ModalBottomSheetState,
    navigateToDiscounts: (Event<*>) -> Unit,
    onLoginClick: () -> Unit,
    navController: NavHostController,
    showCard: () -> Unit,
) {
    val viewModel: BaseHomeViewModel = koinViewModel()
    // Until the flow emits a set, no provider counts as a favourite.
    val favoriteIds = viewModel.getStateFlow().collectAsState().value ?: emptySet()
    // Keyed on the view model, so `refreshIfNeeded` runs once per instance and not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.refreshIfNeeded() }
    val state = viewModel.getState()
    val userType = viewModel.getUserType()
    val favourites = koinInject<FavouriteProviderRepository>()
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    val onEvent: (HomeScreenEvent) -> Unit = { event ->
        when (event) {
            is HomeScreenEvent.CopyToClipboard -> viewModel.onSearchTextChanged(event.text)
            // Reloads the whole state, which covers the profile as well as the feed.
            HomeScreenEvent.RetryDownloadingProfile -> viewModel.refresh()
            HomeScreenEvent.GuestCTASignIn -> viewModel.onSignInClick()
            HomeScreenEvent.GuestCTARegisterCard -> viewModel.onRegisterClick()
            // This route belongs to the home tab's own host, which is why news stays inside the
            // tab.
            HomeScreenEvent.SeeMoreNews -> navController.navigate("home/news")
            is HomeScreenEvent.OpenNewsDetail -> NavigateAction(navController, 1)(event.news)
            is HomeScreenEvent.ToggleFavoriteProvider -> scope.launch { favourites.toggleFavourite(event.providerId) }
            is HomeScreenEvent.OpenProviderDetail -> navigateToDiscounts(Event(DetailProvider(event.provider.id)))
            is HomeScreenEvent.OpenProviderList ->
                navigateToDiscounts(Event(ListReset(event.displayOption, event.sorting, event.useLocationFilter)))
            // the card and a missing photo lead to the card, whose flow takes a photo
            HomeScreenEvent.ProfileCardInfoClicked, HomeScreenEvent.AddProfileImage -> showCard()
            // Without a renewal URL the tap does nothing.
            HomeScreenEvent.ProfileCardRenewalClicked -> viewModel.renewalUrl?.let(uriHandler::openUri)
            else -> Unit
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        HomeScreen(state, userType, onEvent)
        // Without feed data, the favourites and news items are skipped, but the news header row
        // below still shows.
        val feed = state.feed.dataOrNull
        // Guests and users without favourites see no favourites section at all.
        if (userType == LoggedUserType.USER && feed != null && feed.favoriteProviders.isNotEmpty()) {
            // The call returns composable content that is invoked at once. Its "see all" action
            // opens the favourites list without a location filter.
            ProviderListScreenContent(
                stringResource(R.string.home_favourites), feed.favoriteProviders, favoriteIds, onEvent,
                { onEvent(HomeScreenEvent.OpenProviderList(ProviderDisplayOption.FAVORITES, useLocationFilter = false)) }, userType, true, {}, 0, 0,
            )()
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The title's weight fills the remaining width, which pushes the "all news" button to
            // the end of the row.
            Text(stringResource(R.string.home_news), Modifier.weight(1f).padding(Dimens.spacing), style = MaterialTheme.typography.h6)
            TextButton(onClick = { onEvent(HomeScreenEvent.SeeMoreNews) }) { Text(stringResource(R.string.home_news_all)) }
        }
        // Each header row opens its article, with vertical padding of half the spacing.
        feed?.news?.forEach { news ->
            Text(
                news.header,
                Modifier.clickable { onEvent(HomeScreenEvent.OpenNewsDetail(news)) }.padding(horizontal = Dimens.spacing, vertical = Dimens.spacing / 2),
            )
        }
    }
}
