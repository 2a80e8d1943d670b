package cz.mitalor.feature.login.data.entity

import r7.o_2

/**
 * Every field defaults to null; links may be null rather than an empty list.
 */
data class ConsentTo(
	@o_2(name = "code") val code: String? = null,
	@o_2(name = "email") val email: String? = null,
	@o_2(name = "links") val links: List<ConsentLinkTo>? = null,
	@o_2(name = "type") val type: Type? = null
) {
	enum class Type(val value: String){
		@o_2(name = "MANDATORY") MANDATORY("MANDATORY"),
		@o_2(name = "ISSUER_MANDATORY") ISSUER_MANDATORY("ISSUER_MANDATORY"),
		@o_2(name = "ISSUER_MARKETING") ISSUER_MARKETING("ISSUER_MARKETING")
		}
}
