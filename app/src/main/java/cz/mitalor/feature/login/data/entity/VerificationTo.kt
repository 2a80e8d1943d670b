package cz.mitalor.feature.login.data.entity

import r7.o_2

/**
 * Only isicNumber and personName must be given; every other field defaults to null.
 */
data class VerificationTo(
	@o_2(name = "dateOfBirth") val dateOfBirth: String? = null,
	@o_2(name = "isicNumber") val isicNumber: String,
	@o_2(name = "personName") val personName: String,
	@o_2(name = "reason") val reason: String? = null,
	@o_2(name = "registrationAccessKey") val registrationAccessKey: String? = null,
	@o_2(name = "registrationId") val registrationId: String? = null,
	@o_2(name = "result") val result: Result? = null
) {
	/**
	 * The reason field is typed String, so its text is not checked against these constants here.
	 */
	enum class Reason(val value: String){
		@o_2(name = "VALID_IN_FUTURE") VALID_IN_FUTURE("VALID_IN_FUTURE"),
		@o_2(name = "UNMATCHED_NAME") UNMATCHED_NAME("UNMATCHED_NAME"),
		@o_2(name = "INVALID") INVALID("INVALID"),
		@o_2(name = "EXPIRED") EXPIRED("EXPIRED")
		}

	enum class Result(val value: String){
		@o_2(name = "VALID") VALID("VALID"),
		@o_2(name = "INVALID") INVALID("INVALID")
		}
}
