package app.navigation4

import androidx.navigation.NavOptionsBuilder

/**
 * The options with which a news link opens its article on the home tab: navigation's defaults,
 * so the article goes on top of the tab's back stack.
 */
object NewsNavigationOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = Unit
}
