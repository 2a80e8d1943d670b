/*
 * Shared navigation action that sends a builder to the home feed route with its options.
 */
package app.navigation4

import app.navigation3.NavBuilder
import app.navigation3.NavOptions

object HomeFeedNavigation {
    val instance: (NavBuilder) -> Unit = { it.navigate("home/feed", NavOptions.homeFeedOptions) }
}
