// Navigation's classes under the short names that the compiled (lowered) Compose files use.
package Z1

typealias E_2 = androidx.navigation.NavGraphBuilder
typealias n_2 = androidx.navigation.NavBackStackEntry
typealias G_2 = androidx.navigation.NavHostController
typealias K_2 = androidx.navigation.NavOptionsBuilder

/** NavController.navigate with options built by [builder]. */
fun androidx.navigation.NavController.p(route: String, builder: K_2.() -> Unit) = navigate(route, builder)

/** NavOptionsBuilder.popUpTo a route. */
fun K_2.a(route: String, popUpToBuilder: androidx.navigation.PopUpToBuilder.() -> Unit) = popUpTo(route, popUpToBuilder)

/** NavOptionsBuilder.launchSingleTop. */
var K_2.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

/** NavController.navigate; [mask] marks the arguments left at their defaults (options, extras). */
object s_2 {
    @JvmStatic
    fun q(controller: androidx.navigation.NavController, route: String, navOptions: androidx.navigation.NavOptions?, mask: Int) =
        controller.navigate(route, if (mask and 2 != 0) null else navOptions, null)
}

/** popUpTo's default options (nothing set), as the registration's steps and More's screens pass them: the route popped up to stays. */
object c_2 {
    @JvmField
    val K: androidx.navigation.PopUpToBuilder.() -> Unit = {}
}
