/*
 * Moshi maps this JSON registration context, which holds consent entries, a parental consent
 * status and a registration id. All three are nullable and default to null.
 */
package cz.mitalor.feature.login.data.entity

import com.squareup.moshi.Json

data class RegistrationContextTo(
	@Json(name = "consents") val consents: List<ConsentTo>? = null,
	@Json(name = "parentalConsentStatus") val parentalConsentStatus: ParentalConsentStatus? = null,
	@Json(name = "registrationId") val registrationId: String? = null
) {
	enum class ParentalConsentStatus(val value: String){
		@Json(name = "NOT_REQUIRED") NOT_REQUIRED("NOT_REQUIRED"),
		@Json(name = "REQUIRED") REQUIRED("REQUIRED"),
		@Json(name = "REQUESTED") REQUESTED("REQUESTED"),
		@Json(name = "VERIFIED") VERIFIED("VERIFIED")
		}
}
