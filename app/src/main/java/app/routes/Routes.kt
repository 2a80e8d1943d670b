package app.routes

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.event.NavigationCommand

/**
 * A route to navigate to, as it is registered in the main graph.
 */
open class Route(private val route: String) : NavigationCommand {
    override fun getDestination(): String = route
}

/** The login feature; its sub screen and registration data come as optional arguments. */
object LoginDestination {
    const val route =
        "feature_login/?subScreen={subScreen}&registrationName={registrationName}&registrationIsic={registrationIsic}"

    val arguments = listOf("subScreen", "registrationName", "registrationIsic").map { name ->
        navArgument(name) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }

    fun createRoute(feature: String): NavigationCommand = Route(feature)
}

/** The forced log out; its arguments are read by the session expired screen. */
object LogoutDestination {
    val arguments = listOf(
        navArgument("forced") {
            type = NavType.BoolType
            defaultValue = true
        },
    ) + listOf("requestId", "registrationName", "registrationIsic").map { name ->
        navArgument(name) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }
}

object MainScreenRoute : Route("feature_main")

/** Sign in starts with the onboarding, which passes on to login once it has been shown. */
object SignInRoute : Route("feature_onboarding")

object SessionExpiredRoute : Route("feature_logout")

object SdkSupportRoute : Route("feature_sdk/support")
