/*
 * Submits a registration's profile: it maps each domain consent type to its transfer counterpart,
 * posts the list with first and last name under the access key, and turns the returned token into
 * private-scope credentials.
 */
package app.login.repository

import app.credentials.toCredentials
import cz.mitalor.core.network.domain.model.CredentialsScope
import cz.mitalor.feature.login.data.entity.ProfileTo
import cz.mitalor.feature.login.domain.model.Consent

class ProfileConsentUpdate(
    private val service: RegistrationRepositoryImpl,
    private val registrationId: String,
    private val accessKey: String,
    private val consents: List<Consent.Type>,
    private val firstName: String,
    private val lastName: String
) {
    suspend operator fun invoke(): Any? {
        // The when has no else branch, so it must cover every Consent.Type, and the list keeps the
        // input order and any duplicates.
        val consentsList = consents.map { type ->
            when (type) {
                Consent.Type.MANDATORY -> ProfileTo.Consents.MANDATORY
                Consent.Type.ISSUER_MANDATORY -> ProfileTo.Consents.ISSUER_MANDATORY
                Consent.Type.ISSUER_MARKETING -> ProfileTo.Consents.ISSUER_MARKETING
            }
        }
        val profile = ProfileTo(consentsList, firstName, lastName)
        val accessToken = service.api.submitProfile(accessKey, registrationId, profile)
        return accessToken.toCredentials(CredentialsScope.PRIVATE)
    }
}
