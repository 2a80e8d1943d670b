package cz.mitalor.feature.login.data.entity

import r7.o_2

/**
 * There are no defaults, so consents, email and password must always be given; consents may be
 * empty.
 */
data class ProfileTo(
	@o_2(name = "consents") val consents: List<Consents>,
	@o_2(name = "email") val email: String,
	@o_2(name = "password") val password: String
) {
	enum class Consents(val value: String){
		@o_2(name = "ISSUER_MARKETING") ISSUER_MARKETING("ISSUER_MARKETING"),
		@o_2(name = "ISSUER_MANDATORY") ISSUER_MANDATORY("ISSUER_MANDATORY"),
		@o_2(name = "MANDATORY") MANDATORY("MANDATORY")
		}
}
