package app.home

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/**
 * The options of a switch between the main tabs, as [navigateTo] sets them.
 */
object NavigationOptions {
    @JvmField
    val DEFAULT: NavOptions = navOptions {
        popUpTo("root") {
            inclusive = false
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
