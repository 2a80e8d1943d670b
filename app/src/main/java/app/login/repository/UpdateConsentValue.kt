/*
 * Wraps the given consent value in a ConsentTo and posts it to the consent verification endpoint
 * for the registration named by id and access key.
 */
package app.login.repository

import cz.mitalor.feature.login.data.entity.ConsentTo

class UpdateConsentValue(
    private val service: RegistrationRepositoryImpl,
    private val registrationId: String,
    private val accessKey: String,
    private val consentValue: String?
) {
    suspend operator fun invoke() {
        val consentTo = ConsentTo(consentValue)
        service.api.submitConsentVerification(accessKey, registrationId, consentTo)
    }
}
