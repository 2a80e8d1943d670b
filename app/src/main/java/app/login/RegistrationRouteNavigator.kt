package app.login

import Z1.K_2
import Z1.a
import Z1.b
import Z1.c_2

// navigation options applied when opening one of the registration routes
class RegistrationRouteNavigator(val kind: Int) : Function1<K_2, Unit> {
    override fun invoke(builder: K_2) {
        when (kind) {
            0 -> {
                // Every kind passes its own route with c_2.K to builder.a and sets b to true.
                builder.a("register/verify_registration", c_2.K)
                builder.b = true
            }
            1 -> {
                builder.a("register/request_consent", c_2.K)
                builder.b = true
            }
            2 -> {
                builder.a("register/create_user", c_2.K)
                builder.b = true
            }
            3 -> {
                // This pattern, placeholder included, is the one RegistrationStepAction navigates
                // to.
                builder.a("register/verify_consent/?email={EMAIL_ID}", c_2.K)
                builder.b = true
            }
            else -> {
                builder.a("register/verify_registration", c_2.K)
                builder.b = true
            }
        }
    }

    /**
     * Shared stateless instances; kinds 0 and 4 give identical options.
     */
    companion object {
        val verifyRegistrationFirst: RegistrationRouteNavigator = RegistrationRouteNavigator(0)
        val requestConsent: RegistrationRouteNavigator = RegistrationRouteNavigator(1)
        val createUser: RegistrationRouteNavigator = RegistrationRouteNavigator(2)
        val verifyConsent: RegistrationRouteNavigator = RegistrationRouteNavigator(3)
        val verifyRegistration: RegistrationRouteNavigator = RegistrationRouteNavigator(4)
    }
}
