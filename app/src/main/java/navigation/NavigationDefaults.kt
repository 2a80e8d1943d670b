package navigation

import androidx.navigation.NavDeepLink

/** What a route has when its definition gives nothing: no deep links. */
object NavigationDefaults {
    @JvmField val deepLinks: List<NavDeepLink> = emptyList()
}
