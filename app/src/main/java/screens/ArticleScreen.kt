/*
 * Shows one news article by its id. A view model is fetched for that id, and two launched effects
 * run against it. The screen then draws the article, an error with a retry, or a spinner,
 * depending on the loading state.
 */
package screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import app.analytics.EventTracker
import app.news.ArticlePressedCoroutine
import app.news.HomeViewModel
import app.news.RefreshSuspendLambda
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.AsyncProcess
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/** A news article: loaded by its view model on entry, tracked once shown; back leaves it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ArticleScreen(articleId: Int, onNavigateBack: () -> Unit) {
    // The article id goes in as the view model's parameter.
    val viewModel: HomeViewModel = koinViewModel { parametersOf(articleId) }
    val tracker = koinInject<EventTracker>()
    BackHandler { onNavigateBack() }
    // The effect is keyed on the view model, so this block runs once for it and not again when the
    // screen recomposes. The cast lets the object serve as the effect's suspend block.
    LaunchedEffect(viewModel, RefreshSuspendLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
    val state = viewModel.currentState()
    // The effect is keyed on the news, so it restarts each time the news changes, for example from
    // null to the loaded article.
    LaunchedEffect(state.news, ArticlePressedCoroutine(viewModel, tracker, null) as suspend CoroutineScope.() -> Unit)
    Box(Modifier.fillMaxSize()) {
        when (state.loadingState) {
            AsyncProcess.Successful -> Column(Modifier.verticalScroll(rememberScrollState()).padding(Dimens.spacing)) {
                // This branch relies on news being set whenever the state is Successful.
                val news = state.news!!
                Text(news.header, style = MaterialTheme.typography.h5)
                // the article's text comes as HTML
                Text(HtmlCompat.fromHtml(news.content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(), Modifier.padding(top = Dimens.spacing))
            }
            // A failure shows a message and a retry, which calls the view model's refreshData.
            AsyncProcess.Failed -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.common_error_title))
                TextButton(onClick = viewModel::refreshData) { Text(stringResource(R.string.home_retry)) }
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
