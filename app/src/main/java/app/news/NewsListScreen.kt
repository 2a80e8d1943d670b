/*
 * Shows the published news held by NewsListViewModel, which is obtained through Koin. Until a load
 * resolves it shows a centred progress indicator. After that it shows either a titled list whose
 * rows pass their News to navigateToNewsDetail, or an error text with a retry button that calls
 * loadNews again. The state is Compose state in the view model, so each assignment there
 * recomposes the when below.
 */
package app.news

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.feature.home.domain.model.News
import org.koin.androidx.compose.koinViewModel

/**
 * The news list of the home tab, as the first commit's ComposeUi.FeedScreen (still in pending)
 * sets it out: the news load when it shows, a news item opens its article, back leaves.
 */
@Composable
internal fun NewsListScreen(navigateBack: () -> Unit, navigateToNewsDetail: (News) -> Unit) {
    val viewModel: NewsListViewModel = koinViewModel()
    // While this screen is composed, the system back press goes to navigateBack instead of the
    // host's default pop.
    BackHandler { navigateBack() }
    // Keyed on the view model, so a recomposition does not start a new load. Only a new view model
    // instance loads again.
    LaunchedEffect(viewModel) { viewModel.loadNews() }
    Box(Modifier.fillMaxSize()) {
        // The else branch covers Loading, which is the initial state, and any other FutureData
        // variant.
        when (val state = viewModel.state) {
            is FutureData.Loaded -> LazyColumn {
                item { Text(stringResource(R.string.home_news), Modifier.padding(Dimens.spacing), style = MaterialTheme.typography.h5) }
                // With an empty list only the header row is shown. No separate empty message
                // exists.
                items(state.data) { news ->
                    Column(Modifier.fillMaxWidth().clickable { navigateToNewsDetail(news) }.padding(Dimens.spacing)) {
                        Text(news.header, style = MaterialTheme.typography.h6)
                    }
                }
            }
            is FutureData.Failed -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.common_error_title))
                // loadNews does not reset the state to Loading, so the error view stays until the
                // new result replaces it.
                TextButton(onClick = viewModel::loadNews) { Text(stringResource(R.string.home_retry)) }
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
