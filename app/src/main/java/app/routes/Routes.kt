package app.routes

import android.net.Uri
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

    /** The login opened at [subScreen] (a request's id), with what the registration knows. */
    fun createRoute(subScreen: String?, registration: Pair<String?, String?>?): NavigationCommand =
        Route(withArguments("feature_login", "subScreen" to subScreen, "registrationName" to registration?.first, "registrationIsic" to registration?.second))
}

/** The forced log out; its arguments are read by the session expired screen. */
object LogoutDestination {
    /** The log out that leads on to the login that [requestId] asks for. */
    fun createRoute(forced: Boolean, requestId: String?, registration: Pair<String?, String?>?): NavigationCommand =
        Route(withArguments("feature_logout", "forced" to forced.toString(), "requestId" to requestId, "registrationName" to registration?.first, "registrationIsic" to registration?.second))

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

/** [feature]'s route with the arguments that are given; with none, the feature's start. */
private fun withArguments(feature: String, vararg arguments: Pair<String, String?>): String =
    arguments.filter { !it.second.isNullOrEmpty() }
        .joinToString("&") { "${it.first}=${Uri.encode(it.second)}" }
        .let { if (it.isEmpty()) feature else "$feature/?$it" }

object MainScreenRoute : Route("feature_main")

/** Sign in starts with the onboarding, which passes on to login once it has been shown. */
object SignInRoute : Route("feature_onboarding")

object SessionExpiredRoute : Route("feature_logout")

object SdkSupportRoute : Route("feature_sdk/support")
