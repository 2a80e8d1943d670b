/*
 * Builds the home tab's nested navigation. HomeScreen remembers a NavHostController, replays a
 * non-null incoming event through a LaunchedEffect, and hosts the graph that HomeGraph registers.
 * HomeGraph holds the controller and callbacks, and each route's content is a RouteContent whose
 * kind picks the screen. The news list opens articles with NavigateAction case 1, which builds
 * "home/news/<id>" to match the detail route's {NEWS_KEY} pattern.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.content
import app.event.Event
import app.home.feed.HomeFeedScreen
import app.navigation2.NavigateAction
import app.navigation4.NewsDetailSuspendLambda
import app.navigation4.NewsStoreConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The home tab: its own navigation host with the feed, the news list and a news article.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    scaffoldState: ModalBottomSheetState,
    event: Event<*>?,
    navigateToDiscounts: (Event<*>) -> Unit,
    navigateToChangeCard: () -> Unit,
    showCard: () -> Unit,
) {
    // The same controller survives recompositions and is shared by the event effect and the graph,
    // so both act on one back stack.
    val navController = rememberNavController()
    // Keyed on event: a new event restarts the effect, and a null event launches none.
    if (event != null) {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(event, NewsDetailSuspendLambda(event, navController, null) as suspend CoroutineScope.() -> Unit)
    }

    // A new HomeGraph is built on each composition, and NavHost receives it as its builder.
    val composableUpdateLambda =
        HomeGraph(
            scaffoldState, navigateToDiscounts, navigateToChangeCard, navController, showCard
        )
    // "home/feed" is the start destination, so it is shown first.
    NavHost(
        navController,
        "home/feed",
        builder = composableUpdateLambda
    )
}

/**
 * Registers the home routes. Only the detail route takes arguments, from NewsStoreConfig.newsConfigs, to
 * fill {NEWS_KEY}.
 */
@OptIn(ExperimentalMaterialApi::class)
class HomeGraph(
    private val host: ModalBottomSheetState,
    private val onOpen: (Event<*>) -> Unit,
    private val onBack: () -> Unit,
    private val controller: NavHostController,
    private val showCard: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Kind 20 selects the feed. Each RouteContent reads the controller and callbacks through
        // this HomeGraph.
        val feedContent = RouteContent(this, 20)
        z5.b_2.l(builder, "home/feed", null, null, composableLambdaInstance(602349093, true, feedContent), 126)
        val newsContent = RouteContent(this, 21)
        z5.b_2.l(builder, "home/news", null, null, composableLambdaInstance(1331935310, true, newsContent), 126)
        // The cast is unchecked. A non-NamedNavArgument element would only fail with
        // ClassCastException when an element is read.
        @Suppress("UNCHECKED_CAST")
        val newsArguments = NewsStoreConfig.newsConfigs as List<NamedNavArgument>
        // Kind 22 has no branch of its own, so it falls to the else branch and shows the article.
        val detailContent = RouteContent(this, 22)
        z5.b_2.l(builder, "home/news/{NEWS_KEY}", newsArguments, null, composableLambdaInstance(-939532435, true, detailContent), 124)
    }

    /** The content of the feed (kind 20), the news list (21) and an article (any other kind). */
    private class RouteContent(val graph: HomeGraph, val kind: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
            // The controller is read when the content is invoked, and each branch's lambda
            // captures it.
            val controller = graph.controller
            when (kind) {
                20 -> composer.content {
                    HomeFeedScreen(graph.host, graph.onOpen, graph.onBack, controller, graph.showCard)
                }
                21 -> composer.content {
                    // Back pops this list off the tab's stack. Case 1 turns a News with newsId 7
                    // into the route "home/news/7".
                    app.news.NewsListScreen({ controller.popBackStack() }, NavigateAction(controller, 1))
                }
                else -> composer.content {
                    // arguments!! throws if the entry carries no bundle. getInt returns 0 when
                    // NEWS_KEY is missing or not an int.
                    screens.ArticleScreen(backStackEntry.arguments!!.getInt("NEWS_KEY")) { controller.popBackStack() }
                }
            }
        }
    }
}

