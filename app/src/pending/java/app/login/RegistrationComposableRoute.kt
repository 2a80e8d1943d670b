/*
 * Renders one registration screen per kind inside a navigation destination and wires its callbacks
 * to the shared view model and nav controller. Kind 0 shows the consent request screen, whose
 * e-mail callback goes to consent verification. Kind 1 decodes EMAIL_ID from the entry and shows
 * consent verification with it. Any other kind shows user creation, whose e-mail callback leads to
 * activation.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.auth.LoginNavAction
import app.createuser.CreateUserScreens
import app.requestconsent.KeyguardUtils
import app.verifyconsent.VerifyConsentScreens
import java.net.URLDecoder
import app.transition.f_2

class RegistrationComposableRoute(val kind: Int, val viewModel: RegistrationViewModel, val navController: NavHostController) : Function4<f_2, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * Defaults kind to 2, so this form always renders the create-user screen.
     */
    constructor(viewModel: RegistrationViewModel, navController: NavHostController) : this(2, viewModel, navController)

    override operator fun invoke(scope: f_2, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        when (kind) {
            0 -> KeyguardUtils.requestConsentScreen(0, composer, LoginNavAction(navController, 15), EmailStepAction(0, viewModel, navController))
            1 -> {
                val navAction = LoginNavAction(navController, 16)
                val stepAction = RegistrationStepAction(2, viewModel, navController)
                EmailIdQuery.PARAMS
                val bundle = entry.a()
                // A null bundle or missing key gives a null e-mail rather than an exception.
                val text = if (bundle != null) bundle.getString("EMAIL_ID") else null
                // the e-mail travels URL-encoded in the route arguments
                val email = if (text != null) URLDecoder.decode(text, "utf-8") else null
                VerifyConsentScreens.verifyConsentScreen(0, composer, navAction, stepAction, email)
            }
            else -> CreateUserScreens.createUserScreen(0, composer, RegistrationStepAction(3, viewModel, navController), EmailStepAction(1, viewModel, navController))
        }
    }
}
