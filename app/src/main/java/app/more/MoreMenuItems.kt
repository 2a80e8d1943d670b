package app.more

import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.more.presentation.model.MenuItem

/** The menu's items below country and language, for each kind of user. */
object MoreMenuItems {
    /** Items that no user is shown. */
    val hidden: Set<MenuItem> = emptySet()

    /** A signed in user gets the card's items and logs out; anyone else logs in or registers. */
    fun getItems(loggedUserType: LoggedUserType): List<MenuItem> = when (loggedUserType) {
        LoggedUserType.USER -> listOf(
            MenuItem.DARK_MODE, MenuItem.THEME_FLAVOUR, MenuItem.PUSH_NOTIFICATIONS, MenuItem.CARD_SECURITY,
            MenuItem.ABOUT, MenuItem.SUPPORT, MenuItem.SUGGEST_A_DISCOUNT, MenuItem.RATE_US, MenuItem.LOG_OUT,
        )
        else -> listOf(
            MenuItem.DARK_MODE, MenuItem.THEME_FLAVOUR, MenuItem.ABOUT, MenuItem.SUPPORT,
            MenuItem.SUGGEST_A_DISCOUNT, MenuItem.RATE_US, MenuItem.LOG_IN, MenuItem.REGISTER,
        )
    }
}
