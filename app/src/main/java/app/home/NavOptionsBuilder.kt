package app.home

import androidx.navigation.NavController

internal fun NavController.navigateTo(destination: Destination) {
    // Clears the back stack up to the root, saving its state, and restores the
    // previously saved state of the target tab.
    navigate(destination.route) {
        popUpTo("root") {
            inclusive = false
            saveState = true
        }
        // Avoids stacking a second copy of a tab that is already on top.
        launchSingleTop = true
        restoreState = true
    }
}
