/*
 * Routes one value to a NavController destination: caseIndex, fixed at construction, decides
 * whether the value is read as an item id string or as a News item, and the matching route string
 * is built and navigated to.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.NewsStoreConfig
import cz.mitalor.feature.home.domain.model.News

// Navigation callback; caseIndex picks the target route built from the argument.
class NavigateAction(
    val navController: NavController,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val unit = Unit
        val navController = this.navController
        when (caseIndex) {
            0 -> {
                val itemId = value as String
                // The placeholder is swapped for the raw id, so itemId "42" gives the route
                // "support/42".
                val encoded = "support/{ITEM_ID}".replace("{ITEM_ID}", itemId)
                navController.navigate(encoded)
                return unit
            }
            1 -> {
                val it = value as News
                val newsConfigs = NewsStoreConfig.newsConfigs
                // Case 1 and the else branch build the same route from newsId via toInt, so newsId
                // 7 gives "home/news/7".
                val route = "home/news/" + (it.newsId).toInt()
                navController.navigate(route)
                return unit
            }
            else -> {
                val it = value as News
                val newsConfigs = NewsStoreConfig.newsConfigs
                val route = "home/news/" + (it.newsId).toInt()
                navController.navigate(route)
                return unit
            }
        }
    }
}
