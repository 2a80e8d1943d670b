package news

import androidx.navigation.NavType
import androidx.navigation.navArgument

/** The news article route's argument: the article's id, an Int. */
object NewsRoutes {
    val arguments = listOf(navArgument("NEWS_KEY") { type = NavType.IntType; nullable = false })
}
