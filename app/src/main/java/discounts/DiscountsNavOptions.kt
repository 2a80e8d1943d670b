/*
 * Holds builder lambdas for navOptions. Both pop up to discounts/providers and launch single-top,
 * so navigating there again does not stack a second copy.
 */
package discounts

import androidx.navigation.NavOptionsBuilder

object DiscountsNavOptions {
    val providersNavOptions: (NavOptionsBuilder) -> Unit = { builder ->
        builder.popUpTo("discounts/providers")
        builder.launchSingleTop = true
    }

    val providersNavOptionsAlt: (NavOptionsBuilder) -> Unit = { builder ->
        builder.popUpTo("discounts/providers")
        builder.launchSingleTop = true
    }
}
