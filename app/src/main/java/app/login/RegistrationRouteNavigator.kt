/*
 * Applies navigation options for moving between registration screens. popUpTo removes back-stack
 * entries above the chosen route, which itself stays because inclusive is not set. launchSingleTop
 * stops a second copy of the destination being pushed on top. The kind given at construction
 * selects the route.
 */
package app.login

import androidx.navigation.NavOptionsBuilder

// navigation options applied when opening one of the registration routes
class RegistrationRouteNavigator(val kind: Int) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            0 -> {
                // Every kind pops up to its own route and sets launchSingleTop to true.
                builder.popUpTo("register/verify_registration")
                builder.launchSingleTop = true
            }
            1 -> {
                builder.popUpTo("register/request_consent")
                builder.launchSingleTop = true
            }
            2 -> {
                builder.popUpTo("register/create_user")
                builder.launchSingleTop = true
            }
            3 -> {
                // The target is the route pattern with its {EMAIL_ID} placeholder, not a route
                // with a concrete e-mail filled in.
                builder.popUpTo("register/verify_consent/?email={EMAIL_ID}")
                builder.launchSingleTop = true
            }
            else -> {
                builder.popUpTo("register/verify_registration")
                builder.launchSingleTop = true
            }
        }
    }

    /**
     * One shared instance per kind 0 to 4; verifyRegistrationFirst and verifyRegistration pop to
     * the same route.
     */
    companion object {
        val verifyRegistrationFirst: RegistrationRouteNavigator = RegistrationRouteNavigator(0)
        val requestConsent: RegistrationRouteNavigator = RegistrationRouteNavigator(1)
        val createUser: RegistrationRouteNavigator = RegistrationRouteNavigator(2)
        val verifyConsent: RegistrationRouteNavigator = RegistrationRouteNavigator(3)
        val verifyRegistration: RegistrationRouteNavigator = RegistrationRouteNavigator(4)
    }
}
