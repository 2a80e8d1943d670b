/*
 * Groups registration identifiers with its consents: the mandatory consent is non-null, while both
 * issuer consents may be null.
 */
package cz.mitalor.feature.login.domain.model

data class Registration(
    val registrationAccessKey: String,
    val registrationId: String,
    val isCalvaTroRequired: Boolean,
    val consentMandatory: Consent,
    val consentIssuerMandatory: Consent?,
    val consentIssuerMarketing: Consent?
)
