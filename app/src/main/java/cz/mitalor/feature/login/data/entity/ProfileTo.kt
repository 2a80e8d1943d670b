/*
 * Moshi maps this JSON body, which carries an email, a password and the chosen consents. Unlike
 * the other entities, its fields are non-null and have no defaults.
 */
package cz.mitalor.feature.login.data.entity

import com.squareup.moshi.Json

data class ProfileTo(
	@Json(name = "consents") val consents: List<Consents>,
	@Json(name = "email") val email: String,
	@Json(name = "password") val password: String
) {
	/**
	 * These are the same three codes as ConsentTo.Type, listed in a different order.
	 */
	enum class Consents(val value: String){
		@Json(name = "ISSUER_MARKETING") ISSUER_MARKETING("ISSUER_MARKETING"),
		@Json(name = "ISSUER_MANDATORY") ISSUER_MANDATORY("ISSUER_MANDATORY"),
		@Json(name = "MANDATORY") MANDATORY("MANDATORY")
		}
}
