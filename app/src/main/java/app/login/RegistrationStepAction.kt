package app.login

import Z1.G_2
import Z1.p
import Z1.s_2
import cz.mitalor.feature.login.domain.model.RegistrationStep

class RegistrationStepAction(val kind: Int, val viewModel: RegistrationViewModel, val emailSender: G_2) : Function0<Unit> {
    override fun invoke() {
        // Kinds 0 and 1 push their route plainly; kind 2 opens create_user with its navigator
        // options.
        when (kind) {
            0 -> {
                viewModel.setCurrentStep(RegistrationStep.REQUEST_CONSENT)
                s_2.q(emailSender, "register/request_consent", null, 6)
            }

            1 -> {
                viewModel.setCurrentStep(RegistrationStep.CREATE_USER)
                s_2.q(emailSender, "register/create_user", null, 6)
            }

            2 -> {
                viewModel.setCurrentStep(RegistrationStep.CREATE_USER)
                emailSender.p("register/create_user", RegistrationRouteNavigator.createUser)
            }

            else -> {
                // Any other kind goes back to consent verification while submitting, otherwise to
                // registration verification.
                if (viewModel.isSubmitting()) {
                    emailSender.p("register/verify_consent/?email={EMAIL_ID}", RegistrationRouteNavigator.verifyConsent)
                } else {
                    emailSender.p("register/verify_registration", RegistrationRouteNavigator.verifyRegistration)
                }
            }
        }
    }
}
