package app.more

import Z1.K_2
import Z1.a
import Z1.c_2

/**
 * Each entry is itself a (K_2) -> Unit, and both entries make the identical "more/list" call.
 */
enum class MoreListNavigation : (K_2) -> Unit {
    one {
        override fun invoke(navController: K_2) {
            navController.a("more/list", c_2.K)
        }
    },
    two {
        override fun invoke(navController: K_2) {
            navController.a("more/list", c_2.K)
        }
    }
}
