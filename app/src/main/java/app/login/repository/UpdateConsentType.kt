package app.login.repository

import cz.mitalor.feature.login.data.entity.ConsentTo

class UpdateConsentType(
    private val service: RegistrationRepositoryImpl,
    private val registrationId: String,
    private val accessKey: String,
    private val consentValue: String?
) {
    suspend operator fun invoke() {
        // consentValue is sent as the e-mail field, then posted with submitConsent.
        val consentTo = ConsentTo(email = consentValue)
        service.api.submitConsent(accessKey, registrationId, consentTo)
    }
}
