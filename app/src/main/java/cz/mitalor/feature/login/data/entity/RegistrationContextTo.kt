package cz.mitalor.feature.login.data.entity

import r7.o_2

/**
 * Every field defaults to null, so a missing status stays null rather than becoming NOT_REQUIRED.
 */
data class RegistrationContextTo(
	@o_2(name = "consents") val consents: List<ConsentTo>? = null,
	@o_2(name = "parentalConsentStatus") val parentalConsentStatus: ParentalConsentStatus? = null,
	@o_2(name = "registrationId") val registrationId: String? = null
) {
	enum class ParentalConsentStatus(val value: String){
		@o_2(name = "NOT_REQUIRED") NOT_REQUIRED("NOT_REQUIRED"),
		@o_2(name = "REQUIRED") REQUIRED("REQUIRED"),
		@o_2(name = "REQUESTED") REQUESTED("REQUESTED"),
		@o_2(name = "VERIFIED") VERIFIED("VERIFIED")
		}
}
