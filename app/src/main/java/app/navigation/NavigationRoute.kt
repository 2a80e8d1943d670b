package app.navigation

import app.event.NavigationCommand

/**
 * A tab of the main screen, by its name.
 */
class NavigationRoute(val tab: String, val id: Int) : NavigationCommand {
    override fun getDestination(): String = "feature_main/main/?tab=$tab"
}
