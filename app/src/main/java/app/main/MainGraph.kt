/*
 * Registers the app's top-level navigation as six nested graphs, each given as start destination,
 * then route, then a builder. Every builder gets the activity's data source as its navigation
 * manager. Four graphs (version check, onboarding, login and main) also get the activity's
 * splash-hiding callback, and only the main graph gets the card action.
 */
package app.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import app.feature.nav.FeatureNavGraph
import app.feature.nav.SessionNavGraph
import app.routes.LoginDestination
import cz.mitalor.app.presentation.MainActivity
import mainscreen.MainGraphContent

/**
 * The app's navigation graph: one nested graph per feature.
 */
fun NavGraphBuilder.mainGraph(activity: MainActivity) {
    val graph = this
    MainActivity.DEFAULT_FLAGS
    val navigationManager = activity.viewModel.dataSource
    val hideSplashScreen = activity::hideSplashScreen
    // A function reference bound to this activity, passed on only to the main graph's builder.
    val mainAction = activity::showCard

    graph.navigation(
        "feature_versioncheck/blank",
        "feature_versioncheck",
        FeatureNavGraph(navigationManager, hideSplashScreen)
    )
    graph.navigation(
        "feature_onboarding/onboarding",
        "feature_onboarding",
        FeatureNavGraph(hideSplashScreen, navigationManager, 1)
    )
    // The login graph starts at whatever route LoginDestination declares.
    val loginDestination = LoginDestination
    graph.navigation(
        loginDestination.route,
        "feature_login",
        FeatureNavGraph(hideSplashScreen, navigationManager, 0)
    )
    // The placeholders are filled before registering, so the route is
    // "feature_logout/?forced=true&requestId=&registrationName=&registrationIsic=".
    graph.navigation(
        "feature_logout/?forced={forced}&requestId={requestId}&registrationName={registrationName}&registrationIsic={registrationIsic}"
            .replace("{forced}", true.toString())
            .replace("{requestId}", "")
            .replace("{registrationName}", "")
            .replace("{registrationIsic}", ""),
        "feature_logout",
        SessionNavGraph(navigationManager, 0)
    )
    // Here "{tab}" stays a route argument, unlike the filled logout placeholders. For example,
    // NavigationRoute("discounts", id) builds "feature_main/main/?tab=discounts", which this
    // pattern matches.
    graph.navigation(
        "feature_main/main/?tab={tab}",
        "feature_main",
        MainGraphContent(mainAction, hideSplashScreen, navigationManager, 7)
    )
    graph.navigation(
        "feature_sdk/expired", "feature_sdk",
        SessionNavGraph(navigationManager, 1)
    )
}
