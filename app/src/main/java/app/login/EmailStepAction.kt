/*
 * Takes an entered e-mail, updates the registration view model, then navigates onward with the
 * e-mail URL-encoded in the route query; kind 0 targets consent verification, others user
 * activation.
 */
package app.login

import androidx.navigation.NavHostController
import cz.mitalor.feature.login.domain.model.RegistrationStep
import java.net.URLEncoder

class EmailStepAction(val kind: Int, val viewModel: RegistrationViewModel, val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(email: String) {
        when (kind) {
            0 -> {
                viewModel.setCurrentStep(RegistrationStep.VERIFY_CONSENT)
                EmailIdQuery.PARAMS
                navController.navigate("register/verify_consent/?email=" + URLEncoder.encode(email, "utf-8"))
            }
            else -> {
                viewModel.advance()
                EmailIdParams.PARAMS
                navController.navigate("register/activate_user/?email=" + URLEncoder.encode(email, "utf-8"))
            }
        }
    }
}
