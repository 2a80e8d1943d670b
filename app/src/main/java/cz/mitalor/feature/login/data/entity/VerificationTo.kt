/*
 * Moshi maps this JSON verification record. The ISIC number and person name are required. The date
 * of birth, reason, registration access key, registration id and result are optional.
 */
package cz.mitalor.feature.login.data.entity

import com.squareup.moshi.Json

data class VerificationTo(
	@Json(name = "dateOfBirth") val dateOfBirth: String? = null,
	@Json(name = "isicNumber") val isicNumber: String,
	@Json(name = "personName") val personName: String,
	@Json(name = "reason") val reason: String? = null,
	@Json(name = "registrationAccessKey") val registrationAccessKey: String? = null,
	@Json(name = "registrationId") val registrationId: String? = null,
	@Json(name = "result") val result: Result? = null
) {
	enum class Reason(val value: String){
		@Json(name = "VALID_IN_FUTURE") VALID_IN_FUTURE("VALID_IN_FUTURE"),
		@Json(name = "UNMATCHED_NAME") UNMATCHED_NAME("UNMATCHED_NAME"),
		@Json(name = "INVALID") INVALID("INVALID"),
		@Json(name = "EXPIRED") EXPIRED("EXPIRED")
		}

	/**
	 * The result field has this enum type, so its JSON string maps only to VALID or INVALID.
	 */
	enum class Result(val value: String){
		@Json(name = "VALID") VALID("VALID"),
		@Json(name = "INVALID") INVALID("INVALID")
		}
}
