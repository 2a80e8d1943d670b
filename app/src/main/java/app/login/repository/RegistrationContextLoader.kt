/*
 * Fetches a registration's context from the API and builds the domain Registration from it. The
 * parental consent flag comes from the context status. The three consents are picked from the
 * returned list by type, and only the mandatory one must be present.
 */
package app.login.repository

import app.login.mapper.toDomain
import cz.mitalor.feature.login.data.entity.ConsentTo
import cz.mitalor.feature.login.data.entity.RegistrationContextTo
import cz.mitalor.feature.login.domain.model.Registration

class RegistrationContextLoader(
    private val service: RegistrationRepositoryImpl,
    private val registrationId: String,
    private val accessKey: String
) {
    suspend operator fun invoke(): Registration {
        val registrationContext = service.api.fetchRegistrationContext(accessKey, registrationId)
        // A status of REQUIRED or REQUESTED gives true, and any other value, null included, gives
        // false.
        val parentalConsentRequired =
            listOf(
                RegistrationContextTo.ParentalConsentStatus.REQUIRED,
                RegistrationContextTo.ParentalConsentStatus.REQUESTED
            )
                .contains(
                    registrationContext.parentalConsentStatus
                )

        val consents = registrationContext.consents

        // A null consent list or one with no MANDATORY entry throws NullPointerException; when a
        // type repeats, the first match is used.
        val mandatoryConsent =
            consents!!.firstOrNull { it.type == ConsentTo.Type.MANDATORY }!!.toDomain()
        // Issuer consents are optional and stay null when the list has no entry of that type.
        val issuerMandatoryConsent =
            consents.firstOrNull { it.type == ConsentTo.Type.ISSUER_MANDATORY }?.toDomain()
        val issuerMarketingConsent =
            consents.firstOrNull { it.type == ConsentTo.Type.ISSUER_MARKETING }?.toDomain()

        return Registration(
            registrationId = registrationId,
            registrationAccessKey = accessKey,
            isCalvaTroRequired = parentalConsentRequired,
            consentMandatory = mandatoryConsent,
            consentIssuerMandatory = issuerMandatoryConsent,
            consentIssuerMarketing = issuerMarketingConsent
        )
    }
}
