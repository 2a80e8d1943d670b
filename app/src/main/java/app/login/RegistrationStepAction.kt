/*
 * Turns a registration step event into a view model step update plus navigation, with the branch
 * picked by the kind fixed at construction. Kinds 1 and 2 both record CREATE_USER and differ only
 * in navigation options; the fallback records no step and relies on RegistrationRouteNavigator
 * options when going back.
 */
package app.login

import androidx.navigation.NavHostController
import cz.mitalor.feature.login.domain.model.RegistrationStep

class RegistrationStepAction(val kind: Int, val viewModel: RegistrationViewModel, val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        // Kinds 0 and 1 push their route plainly; kind 2 opens create_user with its navigator
        // options.
        when (kind) {
            0 -> {
                viewModel.setCurrentStep(RegistrationStep.REQUEST_CONSENT)
                navController.navigate("register/request_consent")
            }

            1 -> {
                viewModel.setCurrentStep(RegistrationStep.CREATE_USER)
                navController.navigate("register/create_user")
            }

            2 -> {
                viewModel.setCurrentStep(RegistrationStep.CREATE_USER)
                // createUser options pop back to an existing create_user entry and launch single
                // top, so repeating this step does not stack another copy of that screen.
                navController.navigate("register/create_user", RegistrationRouteNavigator.createUser)
            }

            else -> {
                // Any other kind goes back to consent verification while submitting, otherwise to
                // registration verification.
                if (viewModel.isSubmitting()) {
                    navController.navigate("register/verify_consent/?email={EMAIL_ID}", RegistrationRouteNavigator.verifyConsent)
                } else {
                    navController.navigate("register/verify_registration", RegistrationRouteNavigator.verifyRegistration)
                }
            }
        }
    }
}
