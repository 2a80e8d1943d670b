/*
 * Builds the activity's Compose content in two passes: any data other than 0 wraps the content in
 * ThemeContent using the view model's theme flavour, mode and language, then draws AppContent(0,
 * activity) inside it. With 0 it creates the navigation controller, stores it on the activity,
 * wires navigation effects from the view model's dispatcher, and shows the NavHost starting at
 * "feature_versioncheck".
 */
package app.main

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import cz.mitalor.app.presentation.MainActivity
import app.security.auth.ShowCardContent
import navigation.handleNavigationEffect
import theme.ThemeContent

class AppContent(private val data: Int, private val activity: MainActivity) {
    @Composable
    operator fun invoke(): Unit = when (data) {
        0 -> {
            val navController = rememberNavController()

            // Stored on the activity first, because the NavHost below reads the controller back
            // from there.
            activity.navigator = navController

            handleNavigationEffect(
                navController = navController,
                dataSource = activity.viewModel.dataSource
            )

            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .fillMaxSize()
            ) {
                // The cast holds because the navigator was just set to the controller from
                // rememberNavController.
                NavHost(
                    navController = activity.navigator as NavHostController,
                    startDestination = "feature_versioncheck",
                    builder = { mainGraph(activity) }
                )
                // Drawn after the NavHost in the same Box, so the card lies over the screens.
                ShowCardContent(activity.viewModel.showCardEvent, activity.virtualIdLauncher)
            }
        }
        else -> {
            // Reading the three State values here makes a change to any of them recompose the
            // whole app.
            ThemeContent(
                themeFlavour = activity.viewModel.themeFlavour.value,
                themeMode = activity.viewModel.themeMode.value,
                language = activity.viewModel.language.value
            ) { AppContent(0, activity).invoke() }
        }
    }
}
