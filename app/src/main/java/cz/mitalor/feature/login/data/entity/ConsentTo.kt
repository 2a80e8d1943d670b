/*
 * Moshi maps this JSON consent entry, which has a code, an email, links per language and a type.
 * Every field is nullable with a null default.
 */
package cz.mitalor.feature.login.data.entity

import com.squareup.moshi.Json

data class ConsentTo(
	@Json(name = "code") val code: String? = null,
	@Json(name = "email") val email: String? = null,
	@Json(name = "links") val links: List<ConsentLinkTo>? = null,
	@Json(name = "type") val type: Type? = null
) {
	enum class Type(val value: String){
		@Json(name = "MANDATORY") MANDATORY("MANDATORY"),
		@Json(name = "ISSUER_MANDATORY") ISSUER_MANDATORY("ISSUER_MANDATORY"),
		@Json(name = "ISSUER_MARKETING") ISSUER_MARKETING("ISSUER_MARKETING")
		}
}
