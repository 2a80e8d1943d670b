/*
 * Shows an item detail or an article, chosen by content type, using arguments read through
 * contentData.a(). Each screen gets a NavigateAction whose id has no route, so its callback
 * navigates up.
 */
package app.more

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import detail.ItemDetailScreen
import screens.ArticleScreen

@Composable
fun NewsScreen(
    contentType: Int,
    contentData: NavBackStackEntry,
    contentNavigator: NavHostController
) {
    when (contentType) {
        0 -> {
            // When a() or getString returns null, the id falls back to "-1" instead of failing.
            ItemDetailScreen(
                contentData.a()
                    ?.getString("ITEM_ID")
                    ?: "-1",
                NavigateAction(contentNavigator, 2)
            )
        }

        else -> contentData.a().let { data ->
            if (data != null) {
                ArticleScreen(
                    data.getInt("NEWS_KEY"),
                    NavigateAction(contentNavigator, 16)
                )
            } else {
                // Unlike the item branch, a null from a() here throws instead of using a default.
                throw IllegalArgumentException("Invalid news detail")
            }
        }
    }
}
