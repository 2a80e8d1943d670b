package app.more

/**
 * What the More tab is asked to open when another tab or a deeplink switches to it.
 */
sealed class ProfileNavigation {
    object Profile : ProfileNavigation()
    object ChangeCard : ProfileNavigation()
}
