package app.more

import androidx.navigation.NavOptionsBuilder

/**
 * Each entry is itself a (NavOptionsBuilder) -> Unit, and both entries make the identical "more/list" call.
 */
enum class MoreListNavigation : (NavOptionsBuilder) -> Unit {
    one {
        override fun invoke(builder: NavOptionsBuilder) {
            builder.popUpTo("more/list")
        }
    },
    two {
        override fun invoke(builder: NavOptionsBuilder) {
            builder.popUpTo("more/list")
        }
    }
}
