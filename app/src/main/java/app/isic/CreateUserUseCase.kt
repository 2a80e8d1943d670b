package app.isic

import app.login.repository.RegistrationStorage
import app.ui.screens.CreateUserScreenState
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.login.domain.model.Consent

/** The kept registration, read by the create user form for its consents. */
class RegistrationContainer(val registrationSource: RegistrationStorage)

/** The country and theme loaders of a new user (the sign in's). */
typealias EmailValidator = RegistrationUseCase

/**
 * Creates the user from the form: its e-mail and password and the consents given; a refused
 * creation throws.
 */
class CreateUserUseCase(private val credentials: RegistrationCredentialsPort) {
    suspend operator fun invoke(state: CreateUserScreenState) {
        val consents = arrayListOf<ProfileConsentRequest>()
        if (state.consentMandatoryGiven) consents.add(Consent.Type.MANDATORY)
        if (state.consentIssuerMandatoryGiven) consents.add(Consent.Type.ISSUER_MANDATORY)
        if (state.consentIssuerMarketingGiven) consents.add(Consent.Type.ISSUER_MARKETING)
        val result = credentials.saveCredentials(state.email, state.password, consents)
        if (result !is Result.Success) throw IllegalStateException("The user was not created: $result")
    }
}
