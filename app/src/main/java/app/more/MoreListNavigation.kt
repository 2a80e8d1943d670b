package app.more

import androidx.navigation.NavOptionsBuilder

/**
 * Each entry is itself a (NavOptionsBuilder) -> Unit, and both entries make the identical "more/list" call.
 */
enum class MoreListNavigation : (NavOptionsBuilder) -> Unit {
    one {
        override fun invoke(navController: NavOptionsBuilder) {
            navController.popUpTo("more/list")
        }
    },
    two {
        override fun invoke(navController: NavOptionsBuilder) {
            navController.popUpTo("more/list")
        }
    }
}
