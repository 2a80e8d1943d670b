package app.home.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.event.Event
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenEvent
import feature.home.viewmodel.BaseHomeViewModel
import org.koin.androidx.compose.koinViewModel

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
) {
    val viewModel: BaseHomeViewModel = koinViewModel()
    val favoriteIds = viewModel.getStateFlow().collectAsState().value ?: emptySet()
    LaunchedEffect(viewModel) { viewModel.refreshIfNeeded() }
    val state = viewModel.getState()
    val userType = viewModel.getUserType()
    val onEvent: (HomeScreenEvent) -> Unit = { event ->
        when (event) {
            is HomeScreenEvent.CopyToClipboard -> viewModel.onSearchTextChanged(event.text)
            HomeScreenEvent.RetryDownloadingProfile -> viewModel.refresh()
            HomeScreenEvent.GuestCTASignIn -> viewModel.onSignInClick()
            HomeScreenEvent.GuestCTARegisterCard -> viewModel.onRegisterClick()
            HomeScreenEvent.SeeMoreNews -> navController.navigate("home/news")
            is HomeScreenEvent.OpenNewsDetail -> navController.navigate("home/news/${event.news.newsId}")
            else -> Unit
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        HomeScreen(state, userType, onEvent)
        val feed = state.feed.dataOrNull
        if (userType == LoggedUserType.USER && feed != null && feed.favoriteProviders.isNotEmpty()) {
            ProviderListScreenContent(
                stringResource(R.string.home_favourites), feed.favoriteProviders, favoriteIds, onEvent,
                { onEvent(HomeScreenEvent.OpenProviderList()) }, userType, true, {}, 0, 0,
            )()
        }
        Text(stringResource(R.string.home_news), Modifier.padding(Dimens.spacing), style = MaterialTheme.typography.h6)
        feed?.news?.forEach { news ->
            Text(
                news.header,
                Modifier.clickable { onEvent(HomeScreenEvent.OpenNewsDetail(news)) }.padding(horizontal = Dimens.spacing, vertical = Dimens.spacing / 2),
            )
        }
    }
}
